/*
 * Builds the organogram tree and team search results by combining local database departments with
 * contractor data fetched from the organogram API. getContractorMapFromNetwork fetches contractor
 * data and stores it in cachedContractorMap as department index to user indexes. isContractor,
 * getDepartmentChild and getDepartmentUserProfiles only read that cache, so they depend on an
 * earlier fetch triggered through getOrganization (NH builds) or searchDynamicTeam. Until then
 * they see an empty map.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.SearchedUserInfo
import com.peltavex.teamup.api.retrofit.response.SimpleDepartmentInfo
import com.peltavex.teamup.api.retrofit.response.TeamSearchResult
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.GroupInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.OrganizationParentDerived
import com.peltavex.teamup.data.model.ParentInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.util.ContractorPathUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dynamic Organogram Repository.
 * For [BuildConfigUtil.Company.isNH()], dynamic organogram use different api,
 * and uses much complex logic to populate the data.
 */
@Singleton
class DynamicOrgRepository @Inject constructor(
    private val db: EstDatabase,
    private val restApi: RestApi,
    internal val organizationRepository: OrganizationRepository,
    private val userRepository: UserRepository,
    private val profileRepository: MyProfileRepository
) {

    /**
     * Null until the first fetch completes; every later fetch, successful or failed, replaces it
     * wholesale.
     */
    private var cachedContractorMap: Map<Long, List<Long>>? = null

    /**
     * Produces department index to contractor user indexes; errors from the request or the mapping
     * are swallowed, so the returned Single always succeeds.
     */
    private fun getContractorMapFromNetwork(teamIndex: Long): Single<Map<Long, List<Long>>> {
        return restApi.getOrganogram()
            .map { organogram ->
                val contractorMap = mutableMapOf<Long, List<Long>>()

                // For admins the department list comes from the local database, and the contractor
                // flag on each department decides membership; the response body is not read here.
                if (profileRepository.isSystemAdmin(teamIndex)) {
                    // For system admin, contractor info is directly on departments
                    val allDepartments = db.getAllDepartments(teamIndex)
                    val contractorDepartments = allDepartments.filter {
                        it.extras?.nhDepartmentExtra?.contractor == 1
                    }

                    for (departmentInfo in contractorDepartments) {
                        contractorMap[departmentInfo.index] = departmentInfo.users.map { it.index }
                    }
                } else {
                    // Entries (dept 5, user 1), (dept 5, user 2), (dept 7, user 3) become {5: [1,
                    // 2], 7: [3]}.
                    organogram.contractor.groupBy { it.departmentIndex }.forEach { (key, value) ->
                        contractorMap[key] = value.map { it.userIndex }
                    }
                }
                cachedContractorMap = contractorMap
                cachedContractorMap!!
            }
            .onErrorResumeNext {
                // After a failure every department reads as non-contractor until a later fetch
                // succeeds.
                cachedContractorMap = emptyMap()
                Single.just(cachedContractorMap!!)
            }
    }

    fun getCachedContractorMap(): Map<Long, List<Long>> {
        // Returns a new map built by toMap, or an empty map before any fetch has stored one.
        return cachedContractorMap?.toMap() ?: emptyMap()
    }

    /**
     * Only the key matters, so a contractor department with an empty user list still counts.
     */
    fun isContractor(departmentIndex: Long): Boolean {
        return getCachedContractorMap().containsKey(departmentIndex)
    }

    /**
     * NH dynamic organogram root
     */
    fun getOrganization(teamIndex: Long): Single<List<Pair<GroupInfo, List<OrganizationElement>>>> {
        // The first group is titled with the team name and holds the root elements.
        var organizationStream = getRootOrg(teamIndex).map { children ->
            val teamName = db.getTeamName(teamIndex)
            listOf(Pair(GroupInfo(teamName, true), children))
        }

        // zipWith waits for both streams, so the result is emitted only once the contractor fetch
        // has also refreshed the cache; an error in the root stream fails the whole result.
        if (BuildConfigUtil.Company.isNH()) {
            // Append contractor organogram
            val contractorOrgStream = getContractorOrg(teamIndex)
                .map {
                    listOf(Pair(GroupInfo("협력사", true), it))
                }

            // Concatenation yields two groups in order: the team group, then the contractor group.
            organizationStream = organizationStream.zipWith(contractorOrgStream).map { (p1, p2) ->
                p1 + p2
            }
        }

        return organizationStream
    }

    /**
     * Returns NH dynamic organogram root
     */
    private fun getRootOrg(teamIndex: Long): Single<List<OrganizationElement>> {
        return organizationRepository.rootOrganization(teamIndex)
            .map { children ->
                if (BuildConfigUtil.Company.isNH()) {
                    // In NH builds the root keeps only departments whose top tier value is 0.
                    removeTopTierDepartment(children)
                } else {
                    children
                }
            }
    }

    /**
     * Get contractor's departments and users
     */
    private fun getContractorOrg(teamIndex: Long): Single<List<DepartmentInfo>> {
        return getContractorMapFromNetwork(teamIndex)
            .flatMap {
                val allDepartments = db.getAllDepartments(teamIndex)

                // Filters with the freshly fetched map passed in as it, not with the cache.
                val contractorDepartments = allDepartments.filter { department ->
                    isContractor(it, department.index)
                }
                Single.just(contractorDepartments)
            }
    }


    private fun getDepartmentUserProfiles(teamIndex: Long, departmentIndex: Long): Observable<List<UserInfo>> {
        // Throws if the department is not a cache key, so callers must check isContractor first,
        // as getDepartmentChild does.
        val users = getCachedContractorMap()[departmentIndex]!!
        val network = userRepository.getUserInfoList(teamIndex, users).toObservable()
        val local = userRepository.getUserInfoList(teamIndex, users).toObservable()
        // Emits the local result until the network result arrives, then the network result
        return network.publish {
            // publish shares a single subscription to the network stream between takeUntil and
            // mergeWith, so the request runs once while still cutting off the local emission.
            local.takeUntil(it).mergeWith(it)
        }
    }

    /**
     * NH dynamic organogram child
     */
    fun getDepartmentChild(teamIndex: Long, departmentIndex: Long, parentIndex: Long): Observable<Pair<String, List<OrganizationElement>>> {
        // Correct only after the cache has been filled; with an empty cache every department takes
        // the non-contractor branch.
        if (isContractor(departmentIndex)) {
            if (!profileRepository.isSystemAdmin(teamIndex)) {
                // Non-admins see the users listed for this department in the cached map, loaded as
                // profiles.
                return getDepartmentUserProfiles(teamIndex, departmentIndex)
                    .map {
                        sortUserByName(it)
                    }
                    .flatMapSingle { children ->
                        organizationRepository.getCurrentDepartmentPath(teamIndex, departmentIndex)
                            .map { path ->
                                createContractorDepartmentChildPair(path, children)
                            }
                    }
            } else {
                // Admins see the department's real children, reduced to users sorted by name.
                return organizationRepository.getTeamChildren(teamIndex, departmentIndex)
                    .map {
                        sortUserByName(it)
                    }
                    .flatMapSingle { children ->
                        organizationRepository.getParentDepartment(teamIndex, parentIndex).flatMap {
                            organizationRepository.getCurrentDepartmentPath(teamIndex, departmentIndex)
                                .map { path ->
                                    createContractorDepartmentChildPair(path, children)
                                }
                        }
                    }
            }
        } else {
            // Ordinary departments drop children whose top tier value is not 0, and the parent
            // element is prepended so it appears first.
            return organizationRepository.getTeamChildren(teamIndex, departmentIndex)
                .map {
                    removeTopTierDepartment(it)
                }
                .flatMapSingle { children ->
                    organizationRepository.getParentDepartment(teamIndex, parentIndex).flatMap { parent ->
                        organizationRepository.getCurrentDepartmentPath(teamIndex, departmentIndex)
                            .map { path ->
                                Pair(path, listOf(parent) + children)
                            }
                    }
                }
        }
    }

    /**
     * Rewrites the path through ContractorPathUtil and prepends a synthetic parent with index 0,
     * marked as root and named like the contractor group in getOrganization.
     */
    internal fun createContractorDepartmentChildPair(path: String, children: List<OrganizationElement>): Pair<String, List<OrganizationElement>> {
        val contractorPath = ContractorPathUtil.getContractorFullPath(path)
        val parent = ParentInfo().apply {
            index = 0
            name = "협력사"
            derived = OrganizationParentDerived.ROOT
        }
        return Pair(contractorPath, listOf(parent) + children)
    }

    /**
     * Searches department and user.
     * Depending on the company, it applies different filters to search result.
     */
    fun searchDynamicTeam(teamIndex: Long, query: String): Single<TeamSearchResult> {
        // Non-NH builds and dev flavors return the raw search result.
        var stream = restApi.searchTeam(teamIndex, query)

        if (BuildConfigUtil.Company.isNH()) {
            // For dev flavor, does not apply filtering logic
            if (!BuildConfigUtil.isDevFlavor()) {
                // The contractor fetch runs alongside the search and never errors, so this step
                // fails only if the search itself fails; it also refreshes the cache as a side
                // effect.
                stream = stream.zipWith(getContractorMapFromNetwork(teamIndex)).map { (teamSearchResult, contractorMap) ->
                    filterSearchResultForDynamicOrgNH(teamIndex, contractorMap, teamSearchResult)
                }
            }
        }

        return stream
    }

    /**
     * Removes departments that are not marked as top tier 0.
     */
    private fun removeTopTierDepartment(orgElements: List<OrganizationElement>): List<OrganizationElement> {
        // Elements that are not departments are always kept; a department with top tier 1, or with
        // no extras at all (null is not 0), is dropped.
        return orgElements.filter {
            if (it is DepartmentInfo) {
                it.extras?.nhDepartmentExtra?.topTier == 0
            } else {
                true
            }
        }
    }


    /**
     * It applies following filtering rules for the search result.
     *
     * 1) USER일 경우:
     * - NH 사용자
     * - 또는 처리 2(contractor Map)에서 contractor가 아닌 사용자는 제외 --> 관련 관리자는 다 표시
     *
     * 2) Department일 경우:
     * - NH 부서
     * - 처리 2(contractor Map)에 contractor가 아닌 부서는 제외 --> 관련 관리자는 모두 다 표시
     */
    private fun filterSearchResultForDynamicOrgNH(
        teamIndex: Long, contractorMap: Map<Long, List<Long>>,
        teamSearchResult: TeamSearchResult
    ): TeamSearchResult {

        // Admins get the result unchanged, with no filtering.
        if (profileRepository.isSystemAdmin(teamIndex)) {
            // System admin can see all
            return teamSearchResult
        }

        // copy keeps every other field; a null list stays null instead of becoming empty.
        return teamSearchResult.copy(
            departmentList = teamSearchResult.departmentList?.filter {
                // A department is kept if its contractor flag is 0 or if it is a key in the map.
                isNHDepartment(it)
                        || isContractor(contractorMap, it.index)
            },
            userList = teamSearchResult.userList?.filter {
                // A user is kept if their department's contractor flag is 0 or they are listed
                // under their own department in the map.
                isNHUser(it)
                        || isContractorUser(contractorMap, it)
            }
        )
    }

    private fun isContractorUser(contractorMap: Map<Long, List<Long>>, it: SearchedUserInfo): Boolean {
        val departmentIndex = it.departmentIndex
        val userIndex = it.index
        if (!isContractor(contractorMap, departmentIndex)) {
            return false
        } else {
            // getValue cannot throw here because the key was checked above; with {5: [1, 2]}, user
            // 3 of department 5 returns false.
            return contractorMap.getValue(departmentIndex).any { it == userIndex }
        }
    }

    /**
     * Unlike the public isContractor, this checks the map passed in rather than the cache.
     */
    private fun isContractor(contractorMap: Map<Long, List<Long>>, departmentIndex: Long) = contractorMap.containsKey(departmentIndex)

    /**
     * A user without department or extras data counts as not NH, since null does not equal 0.
     */
    private fun isNHUser(user: SearchedUserInfo): Boolean {
        // NH 사람
        return user.department?.extras?.nhDepartmentExtra?.contractor == 0
    }

    private fun isNHDepartment(department: SimpleDepartmentInfo): Boolean {
        // NH 부서
        return department.extras?.nhDepartmentExtra?.contractor == 0
    }

    /**
     * Drops every element that is not a UserInfo, such as sub-departments, before sorting by name.
     */
    private fun sortUserByName(orgElements: List<OrganizationElement>): List<OrganizationElement> {
        return orgElements
            .filterIsInstance<UserInfo>()
            .sortedBy { it.name }
    }

}
