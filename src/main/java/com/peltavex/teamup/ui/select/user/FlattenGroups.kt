/*
 * Flattens grouped organization data into one list, with each group header followed by its
 * members. That list then goes to the grouping tool, which returns the final list.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.GroupInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.util.OrganizationGroupingTool

import io.reactivex.functions.Function

internal object FlattenGroups : Function<List<Pair<GroupInfo, List<OrganizationElement>>>, List<OrganizationElement>> {
    override fun apply(it: List<Pair<GroupInfo, List<OrganizationElement>>>): List<OrganizationElement> {
        val flatten = ArrayList<OrganizationElement>()
        // Order is kept: for [(g1,[a,b]),(g2,[c])] the list is g1,a,b,g2,c.
        it.forEach { pair -> flatten.add(pair.first); flatten.addAll(pair.second) }
        return OrganizationGroupingTool.groupingUsersRequest(flatten)
    }
}
