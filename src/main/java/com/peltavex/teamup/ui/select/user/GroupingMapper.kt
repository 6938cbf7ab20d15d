/*
 * Regroups one path's organization list by the given department index and parent. It then picks
 * the user group whose index matches the label index. The path is passed through unchanged next to
 * that group.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.UserDeptOrGroup
import com.peltavex.teamup.data.model.UserGroupInfo
import com.peltavex.teamup.util.OrganizationGroupingTool

import io.reactivex.functions.Function

internal class GroupingMapper(private val userDeptOrGroup: UserDeptOrGroup) :
    Function<Pair<String, List<OrganizationElement>>, Pair<String, UserGroupInfo?>> {
    override fun apply(it: Pair<String, List<OrganizationElement>>): Pair<String, UserGroupInfo?> {
        val (currentPath, organizationList) = Pair(
            it.first,
            OrganizationGroupingTool.groupingUsersRequestWithDept(
                it.second, userDeptOrGroup.deptIndex, userDeptOrGroup.deptParent
            )
        )

        // Elements that are not UserGroupInfo are skipped, and the result is null when no group
        // has a matching index.
        val userGroup = organizationList
            .filterIsInstance<UserGroupInfo>()
            .firstOrNull { g -> g.index == userDeptOrGroup.labelIndex }

        return Pair(currentPath, userGroup)
    }
}
