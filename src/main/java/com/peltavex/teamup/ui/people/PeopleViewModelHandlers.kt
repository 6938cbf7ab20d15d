package com.peltavex.teamup.ui.people

import com.peltavex.teamup.ui.people.base.PeopleBaseViewModel
import com.peltavex.teamup.ui.people.data.People
import com.peltavex.teamup.ui.people.data.PeopleSource

/**
 * A loaded list becomes the one a search returns to, and is shown.
 */
internal fun <T : PeopleSource> loadSuccessHandler(viewModel: PeopleBaseViewModel<T>): (T) -> Unit = { loaded ->
    viewModel.originValue = loaded
    viewModel.update(loaded)
}

/**
 * Shows what the search for query found, unless the search was closed meanwhile.
 */
internal fun <T : PeopleSource> submitSearchSuccessHandler(viewModel: PeopleBaseViewModel<T>, query: String): (T) -> Unit = { found ->
    if (viewModel.searchState.value == PeopleBaseViewModel.SearchState.InProgress) {
        viewModel.update(found)
    }
}

/**
 * As above, for a search over searched: dropped when the list was loaded again meanwhile.
 */
internal fun submitSearchSuccessHandler(searched: People, viewModel: PeopleBaseViewModel<People>, query: String): (People) -> Unit {
    val show = submitSearchSuccessHandler(viewModel, query)
    return { found -> if (viewModel.originValue === searched) show(found) }
}
