/*
 * Converts TeamInfo records into Team values, keeping each index and name in the input order.
 */
package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.data.model.TeamInfo

import io.reactivex.functions.Function

internal object TeamListMapper : Function<List<TeamInfo>, List<Team>> {
    override fun apply(it: List<TeamInfo>) = it.map { Team(it.index, it.name) }
}
