/*
 * On subscription, returns the people whose name contains the query (case-sensitive), each copied
 * with search set to the query.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.ui.people.common.PeopleItemViewModel
import io.reactivex.Single
import javax.inject.Inject

class QueryPeople @Inject constructor() : SingleUseCase<List<PeopleItemViewModel>, QueryPeople.Param> {

    override fun execute(parameter: Param) = Single.fromCallable {
        // People with a null name never match.
        parameter.people.filter { it.name?.contains(parameter.query) ?: false }.map {
            it.copy(search = parameter.query)
        }
    }

    data class Param(
        val query: String,
        val people: List<PeopleItemViewModel>
    )
}
