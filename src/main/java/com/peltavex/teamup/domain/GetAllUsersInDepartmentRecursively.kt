/*
 * Loads every user in a department and all of its sub-departments. The database call that collects
 * the department IDs runs inside fromCallable, so it runs only on subscription. The resulting ID
 * list then goes to the user repository lookup for that team.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAllUsersInDepartmentRecursively @Inject constructor(
    val db: EstDatabase,
    val userRepository: UserRepository
) : SingleUseCase<List<UserInfo>, GetAllUsersInDepartmentRecursively.Param> {

    data class Param(val teamIndex: Long, val departmentIndex: Long)

    override fun execute(parameter: Param): Single<List<UserInfo>> {
        return Single.fromCallable {
            // 하위 부서까지 포함한 부서 ID 목록
            db.getAllDepartmentRecursively(parameter.teamIndex, parameter.departmentIndex)
        }.flatMap { departmentIdList ->
            userRepository.getUserInfoListOfDepartmentList(
                parameter.teamIndex,
                departmentIdList
            )
        }
    }
}
