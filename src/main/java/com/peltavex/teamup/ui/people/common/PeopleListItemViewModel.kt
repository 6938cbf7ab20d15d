/*
 * Empty marker type for list rows; the adapter branches on their concrete subtypes.
 */
package com.peltavex.teamup.ui.people.common

interface PeopleListItemViewModel
