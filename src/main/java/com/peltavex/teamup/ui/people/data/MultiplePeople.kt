/*
 * Wraps a list of lists of people rows as one PeopleSource.
 */
package com.peltavex.teamup.ui.people.data

import com.peltavex.teamup.ui.people.common.PeopleListItemViewModel

data class MultiplePeople(val value: List<List<PeopleListItemViewModel>>) : PeopleSource
