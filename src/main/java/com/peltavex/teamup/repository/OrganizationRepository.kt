/*
 * Loads a team's organization tree one department level at a time from the REST API and stores the
 * fetched departments and users in the local database before building a display list. Each network
 * path follows the same pattern: doOnSuccess persists the data, a map fills each user's department
 * from the database, and mapOrganizationElementsList merges departments and approved users into
 * one list. getTeamChildren then asks PcStatusRepository for the live PC and mobile statuses of
 * the listed users and writes them onto those same user objects. The parent and path lookups read
 * only the database, so they reflect whatever earlier fetches stored.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.database.quickInsertSimpleUser
import com.peltavex.teamup.data.getDepartment
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.ParentInfo
import com.peltavex.teamup.data.model.TeamChildInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.domain.OnlineInfoMap
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrganizationRepository @Inject constructor(
    private val db: EstDatabase,
    private val api: RestApi,
    private val pcStatusRepository: PcStatusRepository
) {

    /**
     * The root level is requested as department 0. Only users whose status is exactly "approval"
     * are stored, each tagged with department 0, while the returned list is filtered separately
     * through isApproval.
     */
    fun rootOrganization(teamIndex: Long): Single<List<OrganizationElement>> {
        return api.getDepartment(teamIndex, 0L)
            //  Get from network and update user department and save to db
            .doOnSuccess { teamChildren: TeamChildInfo ->
                db.insertDepartments(teamIndex, teamChildren.department)
                val validUsers: List<UserInfo>? = teamChildren.users?.filter { user ->
                    user.status == "approval"
                }
                validUsers?.forEach { user ->
                    user.teamIndex = teamIndex
                    user.departmentIndex = 0L
                }

                db.quickInsertSimpleUser(teamIndex, validUsers)
            }
            //  Compose department field
            .map { teamChildren: TeamChildInfo ->
                teamChildren.users?.forEach { user ->
                    user.department = db.getDepartment(user.departmentIndex)
                }
                teamChildren
            }
            .map { teamChildren: TeamChildInfo ->
                mapOrganizationElementsList(teamChildren)
            }
    }

    /**
     * fromCallable defers the database query until subscription, so it runs on whatever scheduler
     * the caller subscribes on.
     */
    fun getParentDepartment(teamIndex: Long, parentIndex: Long): Single<ParentInfo> {
        return Single.fromCallable {
            db.getParentDepartment(teamIndex, parentIndex)
        }
    }

    fun getCurrentDepartmentPath(teamIndex: Long, departmentIndex: Long): Single<String> {
        return Single.fromCallable {
            db.getCurrentDepartmentPath(teamIndex, departmentIndex)
        }
    }

    fun getTeamChildren(teamIndex: Long, departmentIndex: Long): Observable<List<OrganizationElement>> {
        return getTeamChildrenFromNetwork(teamIndex, departmentIndex)
            .flatMap { organizationElements: List<OrganizationElement> ->
                val userInfoList = organizationElements.filterIsInstance(UserInfo::class.java)
                val userIndices = userInfoList.map { it.index }

                // With no users there is nothing to look up, so the status request is skipped and
                // the list passes through unchanged.
                if (userInfoList.isEmpty()) {
                    Single.just(organizationElements)
                } else {
                    pcStatusRepository.getRemotePcStatus(teamIndex, userIndices)
                        .map { onlineInfoMap: OnlineInfoMap ->
                            userInfoList.forEach { user: UserInfo ->
                                val onlineInfo = onlineInfoMap.getOrDefault(user.index)
                                // Statuses are written onto the same UserInfo objects held in
                                // organizationElements, so the returned list carries them without
                                // being rebuilt.
                                user.pc_status = onlineInfo.pcStatus
                                user.mobile_status = onlineInfo.mobileStatus
                            }
                            organizationElements
                        }
                }
            }
            .toObservable()
    }

    private fun getTeamChildrenFromNetwork(teamIndex: Long, departmentIndex: Long): Single<List<OrganizationElement>> {
        return api.getDepartment(teamIndex, departmentIndex)
            //  Get from network and update user department and save to db
            .doOnSuccess { teamChildren: TeamChildInfo ->
                db.insertDepartments(teamIndex, teamChildren.department)
                // Users are tagged with the requested team and department before the insert, and
                // the department lookup in the next map step relies on the departmentIndex set
                // here.
                teamChildren.users?.forEach {
                    it.teamIndex = teamIndex
                    it.departmentIndex = departmentIndex
                    it.department_index = departmentIndex
                }
                teamChildren.users?.let {
                    db.quickInsertSimpleUser(teamIndex, it)
                }
            }
            //  Compose department field
            .map { teamChildren: TeamChildInfo ->
                teamChildren.users?.forEach {
                    it.department = db.getDepartment(it.departmentIndex)
                }
                teamChildren
            }
            .map { teamChildren: TeamChildInfo ->
                mapOrganizationElementsList(teamChildren)
            }
    }

    /**
     * Departments and users stay in separate blocks, and a build flag decides which block comes
     * first. For example, 2 departments and 3 approved users give users 1 to 3 and then
     * departments 1 to 2 when ENABLE_ORGANIZATION_USER_FIRST is true.
     */
    private fun mapOrganizationElementsList(
        teamChildren: TeamChildInfo,
        approvalUserOnly: Boolean = true
    ): List<OrganizationElement> {
        val departments: List<DepartmentInfo> = teamChildren.department?.toList() ?: emptyList()

        val users: List<UserInfo> = teamChildren.users?.asSequence()?.filter { user: UserInfo ->
            if (approvalUserOnly) {
                user.isApproval
            } else {
                true
            }
        }?.toList() ?: emptyList<UserInfo>()

        return if (BuildConfig.ENABLE_ORGANIZATION_USER_FIRST) {
            users + departments
        } else {
            departments + users
        }
    }

    private fun getTeamChildrenFromLocal(
        teamIndex: Long,
        departmentIndex: Long
    ): Single<List<OrganizationElement>> {
        return Single.fromCallable {
            db.getTeamChildren(teamIndex, departmentIndex)
        }
            .map { teamChildren: TeamChildInfo ->
                mapOrganizationElementsList(teamChildren)
            }
    }
}
