/*
 * RxJava function that merges one group entry and a list of further entries into a single list.
 */
package com.peltavex.teamup.ui.userlist

import io.reactivex.functions.Function

import kotlin.Pair

internal object TeamsFromServerStreamFlattener : Function<
        Pair<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>, List<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>>>,
        List<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>>> {
    /**
     * For (A, [B, C]) the result is [A, B, C]; an empty second list gives [A].
     */
    override fun apply(serverList: Pair<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>, List<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>>>) = listOf(serverList.first) + serverList.second
}
