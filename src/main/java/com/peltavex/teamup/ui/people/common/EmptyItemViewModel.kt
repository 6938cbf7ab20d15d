/*
 * A list row that only carries a message for an empty state.
 */
package com.peltavex.teamup.ui.people.common

data class EmptyItemViewModel(val emptyMsg: String) : PeopleListItemViewModel
