/*
 * A list row for a group header, with an optional member count.
 */
package com.peltavex.teamup.ui.people.common

data class GroupItemViewModel(
        val groupName: String,
        val groupCount: Int? = null
) : PeopleListItemViewModel
