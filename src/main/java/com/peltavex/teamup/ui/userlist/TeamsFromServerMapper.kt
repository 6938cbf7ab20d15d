/*
 * RxJava function copying a list of group-to-items pairs into a LinkedHashMap whose iteration
 * order follows the list order.
 */
package com.peltavex.teamup.ui.userlist

import io.reactivex.functions.Function

import kotlin.Pair

internal object TeamsFromServerMapper : Function<List<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>>,
        LinkedHashMap<OrganizationUI.GroupUI, List<OrganizationUI>>> {
    override fun apply(serverList: List<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>>): LinkedHashMap<OrganizationUI.GroupUI, List<OrganizationUI>> {
        val returnMap = LinkedHashMap<OrganizationUI.GroupUI, List<OrganizationUI>>()
        // For a repeated key the later pair wins, and GroupUI keys collide only when they are the
        // same instance.
        returnMap.putAll(serverList)
        return returnMap
    }
}
