/*
 * Maps a pair of a string and an optional element list, regrouping the list with a department
 * index and parent while keeping the string.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.util.OrganizationGroupingTool
import io.reactivex.functions.Function

class DepartmentChildrenMapper(private val deptIndex: Long, private val deptParent: Long) :
    Function<Pair<String, List<OrganizationElement>?>, Pair<String, List<OrganizationElement>?>> {
    override fun apply(it: Pair<String, List<OrganizationElement>?>): Pair<String, List<OrganizationElement>?> {
        // A null list stays null, so grouping is skipped rather than failing.
        return Pair(it.first, it.second?.let { list -> OrganizationGroupingTool.groupingUsersRequestWithDept(list, deptIndex, deptParent) })
    }
}
