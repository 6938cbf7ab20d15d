/*
 * Builds the data for one department view as a stream of Result values. It combines three lookups:
 * the parent department from parentIndex, and the current path and children from departmentIndex.
 * Any error is turned into a Failure value instead of an error signal.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.ParentInfo
import com.peltavex.teamup.repository.OrganizationRepository
import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject

class GetTeamTreeDepartment @Inject constructor(private val organizationRepository: OrganizationRepository) :
    UseCase<GetTeamTreeDepartment.Result, GetTeamTreeDepartment.Param> {

    data class Param(val teamIndex: Long, val parentIndex: Long, val departmentIndex: Long)

    sealed class Result {
        class Success(val parentInfo: ParentInfo, val currentPath: String, val children: List<OrganizationElement>) :
            Result()

        class Failure(throwable: Throwable) : Result()
    }

    override fun execute(parameter: Param): Observable<Result> {
        // combineLatest emits only after all three sources have emitted. The two Single-backed
        // sources emit once, so each later emission pairs a new children list with the first
        // parent and path. After an error, onErrorReturn emits one Failure and then ends the
        // stream.
        return Observable.combineLatest(
            organizationRepository.getParentDepartment(parameter.teamIndex, parameter.parentIndex).toObservable(),
            organizationRepository.getCurrentDepartmentPath(
                parameter.teamIndex,
                parameter.departmentIndex
            ).toObservable(),
            organizationRepository.getTeamChildren(
                parameter.teamIndex,
                parameter.departmentIndex
            ),
            Function3<ParentInfo, String, List<OrganizationElement>, Result> { parentInfo, currentPath, children ->
                Result.Success(parentInfo, currentPath, children)
            }
        ).onErrorReturn { Result.Failure(it) }
    }
}
