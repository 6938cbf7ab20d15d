/*
 * Fetches one team member's info from the server and saves the department it carries into the
 * local department store. It then adds the PC and mobile online status from a second remote call.
 * The save runs inside map, so it happens again on every subscription. A failed status request
 * does not fail the result: onErrorReturnItem emits the user info without status fields set.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.PcStatusRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * 사용자 정보와 요청한 팀원의 디바이스 온라인 정보를 가져오는 usecase입니다.
 */
class GetUserProfile
@Inject constructor(
    private val departmentRepository: DepartmentRepository,
    private val userRepository: UserRepository,
    private val pcStatusRepository: PcStatusRepository
) : SingleUseCase<UserInfo, GetUserProfile.Params> {

    override fun execute(parameter: Params): Single<UserInfo> {
        return userRepository.getRemoteUserInfo(
                teamIndex = parameter.teamIndex,
                userIndex = parameter.userIndex,
                orgIndex = parameter.userOrgIndex
            )
            .map {
                // 받은 부서 정보를 로컬 부서 데이터에 갱신
                it.department?.run {
                    // The team index is taken from the request, not the response, so the local
                    // department is always stored under the team that was asked for.
                    this.team_index = parameter.teamIndex
                    departmentRepository.updateLocalDepartment(parameter.teamIndex, this)
                }
                it
            }
            .flatMap {
                // This call only starts after the user info has arrived and its department has
                // been saved.
                pcStatusRepository.getRemotePcStatus(parameter.teamIndex, parameter.userIndex)
                    .map { onlineStatus ->
                        it.pc_status = onlineStatus.pcStatus
                        it.mobile_status = onlineStatus.mobileStatus
                        it
                    }
                    .onErrorReturnItem(it)
            }
    }

    // userOrgIndex is 0 when the caller omits it and is sent as orgIndex.
    data class Params(
        val teamIndex: Long,
        val userIndex: Long,
        val userOrgIndex: Long = 0
    )
}
