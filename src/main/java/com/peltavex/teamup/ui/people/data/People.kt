/*
 * Wraps one flat list of people rows as a PeopleSource.
 */
package com.peltavex.teamup.ui.people.data

import com.peltavex.teamup.ui.people.common.PeopleListItemViewModel

data class People(val value: List<PeopleListItemViewModel>) : PeopleSource
