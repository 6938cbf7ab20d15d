/*
 * A marker type with no members, implemented by People and MultiplePeople.
 */
package com.peltavex.teamup.ui.people.data

interface PeopleSource
