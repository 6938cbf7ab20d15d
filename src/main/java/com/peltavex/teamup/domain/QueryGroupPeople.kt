/*
 * Filters each group's people by a name substring and flattens the result into one list for
 * display. For each map entry it emits the group header, then either the matching people tagged
 * with the query or a single no-result row. The work runs on subscription through
 * Single.fromCallable.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.ui.people.common.EmptyItemViewModel
import com.peltavex.teamup.ui.people.common.GroupItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleListItemViewModel
import io.reactivex.Single
import javax.inject.Inject

class QueryGroupPeople @Inject constructor() : SingleUseCase<List<PeopleListItemViewModel>, QueryGroupPeople.Param> {
    override fun execute(parameter: Param): Single<List<PeopleListItemViewModel>> {
        val context = TeamUPApplication.getInstance().applicationContext
        return Single.fromCallable {
            val ret = ArrayList<PeopleListItemViewModel>()
            // map is used only for its side effects on ret. Every key must be a
            // GroupItemViewModel, or the cast throws and the Single errors. Entries that are not
            // PeopleItemViewModel are dropped.
            parameter.people.map { entry ->
                val filterPeople = entry.value?.filterIsInstance<PeopleItemViewModel>()?.filter { it.name?.contains(parameter.query) ?: false }
                // The header's groupCount holds the match count, or null when the group's list is
                // null.
                ret.add((entry.key as GroupItemViewModel).copy(groupCount = filterPeople?.size))
                // A null list and an empty match both take the else branch. For example, query
                // "An" over [Ana, Bob] gives header(1) then Ana, while a null list gives
                // header(null) then the no-result row.
                if (filterPeople?.isNotEmpty() ?: false) {
                    filterPeople?.map { ret.add(it.copy(search = parameter.query)) }
                } else {
                    ret.add(EmptyItemViewModel(context.getString(R.string.search_people_no_result)))
                }
                ret
            }
            ret
        }
    }

    data class Param(
        val query: String,
        val people: Map<Any, List<PeopleListItemViewModel>?>
    )
}
