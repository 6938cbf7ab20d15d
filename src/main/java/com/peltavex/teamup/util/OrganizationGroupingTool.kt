/*
 * Turns labeled users in a flat organization list into UserGroupInfo entries and slots each group
 * back into the list. Users with a non-empty label are pulled out and grouped by label. Each group
 * takes its first user's labelIndex and the optional department ids, which default to 0. Groups
 * are then inserted in ascending index order. Each insert position is computed against the list as
 * already changed, so earlier groups decide where later ones land.
 */
package com.peltavex.teamup.util

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.GroupInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.ParentInfo
import com.peltavex.teamup.data.model.UserGroupInfo
import com.peltavex.teamup.data.model.UserInfo

object OrganizationGroupingTool {

    fun groupingUsersRequest(organizationElements: List<OrganizationElement>) =
        groupingUsers(organizationElements)

    fun groupingUsersRequestWithDept(organizationElements: List<OrganizationElement>, deptIndex: Long, deptParent: Long) =
        groupingUsers(organizationElements, deptIndex, deptParent)

    /**
     * 사용자가 지정한 그룹을 탐색하여 유저 그룹을 구성하고 해당 그룹의 위치를 정렬한다.
     */
    private fun groupingUsers(
        organizationElements: List<OrganizationElement>,
        deptIndex: Long? = null,
        deptParent: Long? = null
    ): List<OrganizationElement> {
        val mutableOrganizationList = organizationElements.toMutableList()
        // Only UserInfo entries with a non-empty label move into groups; unlabeled users stay
        // where they are.
        val groupExistUserList = mutableOrganizationList
            .filterIsInstance<UserInfo>()
            .filter { it.label != "" }

        // 그룹 설정
        if (groupExistUserList.isNotEmpty()) {
            mutableOrganizationList.removeAll(groupExistUserList)

            val groupUserLists = groupExistUserList.groupBy { it.label }.filter { it.value.isNotEmpty() }
            val userGroups = groupUserLists.map { (key, userList) ->
                val groupName = key
                // The group's index comes from its first user's labelIndex; the other users'
                // labelIndex values are ignored.
                val groupIndex = userList.first().labelIndex.toLong()

                UserGroupInfo(groupIndex, groupName, userList, deptIndex ?: 0, deptParent ?: 0)
            }

            // Sorting first keeps groups in index order, because each new group goes right after
            // the last UserGroupInfo already present.
            val sortedGroups = userGroups.sortedBy { it.index }
            for (userGroupInfo in sortedGroups) {
                val userList = userGroupInfo.userList

                val teamName = userList.first().teamName
                val insertIndex = findUserGroupInsertIndex(mutableOrganizationList, userList, teamName)
                mutableOrganizationList.add(insertIndex, userGroupInfo)
            }
        }

        return mutableOrganizationList
    }

    /**
     * 그룹을 삽입할 순서를 다음 우선순위에 따라 반환한다.
     * 1. (최우선) 기 선언된 그룹 다음
     * 2. (차선) 부서 리스트 다음 (ENABLE_ORGANIZATION_USER_FIRST 이면 사용자 리스트 다음)
     * 3. 첫 상위 항목(ParentInfo) 다음
     * 4. 팀명과 같은 그룹 다음
     */
    private fun findUserGroupInsertIndex(mutableOrganizationList: MutableList<OrganizationElement>, userList: List<UserInfo>, teamName: String): Int {
        // A group inserted earlier wins over every other rule, so later groups follow it.
        var pivot = mutableOrganizationList.indexOfLast { it is UserGroupInfo }
        if (pivot < 0) {
            pivot = if (BuildConfig.ENABLE_ORGANIZATION_USER_FIRST) {
                mutableOrganizationList.indexOfLast { it is UserInfo }
            } else {
                mutableOrganizationList.indexOfLast { it is DepartmentInfo }
            }
        }
        if (pivot < 0) {
            pivot = mutableOrganizationList.indexOfFirst { it is ParentInfo }
        }
        if (pivot < 0) {
            pivot = mutableOrganizationList.indexOfFirst { it is GroupInfo && it.groupName == teamName }
        }

        // If no rule matches, pivot stays -1 and the group goes to index 0; otherwise it goes just
        // after the matched element.
        return pivot + 1
    }
}
