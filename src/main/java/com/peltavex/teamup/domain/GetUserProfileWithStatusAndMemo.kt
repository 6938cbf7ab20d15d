/*
 * Builds the signed-in user's Profile for one team. It fetches the user's own profile from the
 * server and picks the team entry whose index equals teamIndex. It then zips that team's user
 * status list with the department name from GetProfileDepartmentName and maps both into a Profile.
 * Missing text fields become empty strings, and missing mobile or email visibility flags default
 * to true.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.profile.Profile
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.UserStatusRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetUserProfileWithStatusAndMemo
@Inject constructor(
    private val myProfileRepository: MyProfileRepository,
    private val userStatusRepository: UserStatusRepository,
    private val getProfileDepartmentName: GetProfileDepartmentName
) : SingleUseCase<Profile, GetUserProfileWithStatusAndMemo.Param> {
    class Param(
        val teamIndex: Long
    )

    override fun execute(parameter: Param): Single<Profile> {
        /**
         * The first call in the lambda throws NoSuchElementException when the user has no team
         * with the requested index. Inside flatMap, that exception makes the returned Single fail.
         */
        return myProfileRepository.getRemoteMyProfileInfo()
            .flatMap { myProfileInfo ->
                val myProfileTeamInfo = myProfileInfo.teams.first { team ->
                    team.index == parameter.teamIndex
                }
                // zipWith waits for both sources and fails if either one fails. A null department
                // index or name is passed on as is, and the result supplies both the short name
                // and the full path.
                userStatusRepository.getUserStatus(myProfileTeamInfo.index)
                    .zipWith(getProfileDepartmentName.execute(GetProfileDepartmentName.Params(parameter.teamIndex, myProfileTeamInfo.department?.index, myProfileTeamInfo.department?.name)))
                    .map { (userStatusList, departmentName) ->
                        Profile(
                            parameter.teamIndex, myProfileInfo.index, myProfileInfo.account, myProfileInfo.name,
                            myProfileTeamInfo.profileImage.orEmpty(),
                            myProfileTeamInfo.job_title.orEmpty(),
                            myProfileTeamInfo.position.orEmpty(),
                            departmentName.name, departmentName.fullPath,
                            myProfileTeamInfo.message.orEmpty(),
                            myProfileTeamInfo.userStatus.orEmpty(),
                            myProfileTeamInfo.duty.orEmpty(),
                            myProfileTeamInfo.phone.orEmpty(),
                            myProfileTeamInfo.mobile.orEmpty(),
                            myProfileInfo.email.orEmpty(),
                            myProfileTeamInfo.birthDay.orEmpty(),
                            myProfileTeamInfo.visibleMobile ?: true,
                            myProfileTeamInfo.visibleEmail ?: true,
                            userStatusList,
                            myProfileInfo.userExtras,
                            myProfileTeamInfo.etc.orEmpty()
                        )
                    }
            }
    }
}
