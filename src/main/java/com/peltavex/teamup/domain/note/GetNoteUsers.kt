/*
 * Turns a team's user indices into NoteUser values, each pairing a user's SimpleUserInfo with the
 * names of that user's department and its ancestors. execute fans the indices out with
 * flatMapSingle. Each index fetches its user from UserRepository, then walks the department parent
 * chain through DepartmentRepository, and toList gathers the results. Departments that are found
 * are stored in a map kept by this instance across executions, so later walks skip repository
 * reads for them.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.model.note.NoteUser
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetNoteUsers @Inject constructor(
    private val userRepository: UserRepository,
    private val departmentRepository: DepartmentRepository
) : SingleUseCase<List<NoteUser>, GetNoteUsers.Param> {

    /**
     * Keyed by department index. Entries are added but never removed, so they last for this
     * instance's lifetime and are reused by later executions.
     */
    private val departmentCache: MutableMap<Long, DepartmentInfo> = mutableMapOf()

    data class Param(val teamIndex: Long, val userIndices: List<Long>)

    /**
     * flatMapSingle emits in completion order, so the list may not follow the order of
     * userIndices. A single failed lookup fails the whole Single.
     */
    override fun execute(parameter: Param): Single<List<NoteUser>> {
        return Observable.fromIterable(parameter.userIndices)
            .flatMapSingle {
                getNoteUser(parameter.teamIndex, it)
            }
            .toList()
    }

    private fun getNoteUser(teamIndex: Long, userIndex: Long): Single<NoteUser> =
        getUser(teamIndex, userIndex).flatMap { user ->
            getDepartmentNames(user.departmentId).map {
                NoteUser(user, it)
            }
        }

    private fun getUser(teamIndex: Long, userIndex: Long): Single<SimpleUserInfo> =
        userRepository.getSimpleUserInfo(teamIndex, userIndex)

    // Walks up the parent chain from the given department, collecting names until the root (0) or an unknown department.
    private fun getDepartmentNames(lastDepartmentIndex: Long): Single<List<String>> =
        Single.fromCallable {
            val resultList = mutableListOf<String>()
            var currentDepartmentIndex = lastDepartmentIndex
            // Names come deepest first. For example, department 7 with parent 3, whose parent is
            // 0, gives [name of 7, name of 3].
            while (currentDepartmentIndex != 0L && currentDepartmentIndex != -1L) {
                val cache = departmentCache[currentDepartmentIndex]
                if (cache != null) {
                    resultList.add(cache.name)
                    currentDepartmentIndex = cache.parent
                } else {
                    val department =
                        departmentRepository.getLocalDepartment(currentDepartmentIndex)
                    if (department != null) {
                        departmentCache[currentDepartmentIndex] = department
                        resultList.add(department.name)
                        currentDepartmentIndex = department.parent
                    } else {
                        // An unknown department ends the walk by setting -1, and the names already
                        // collected are kept.
                        currentDepartmentIndex = -1L
                    }
                }
            }
            resultList
        }
}
