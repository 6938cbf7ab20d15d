package com.peltavex.teamup.ui.people.common

/**
 * Person item.
 */
data class PeopleItemViewModel(
        val teamIndex: Long,
        val userIndex: Long,
        val profileImage: String?,
        val position: String?,
        val name: String?,
        val department: String?,

        val extraInfo: PeopleAdditionalInfo?,
        val time: String?,
        val thumbnail: String?,

        val search: String? = null
) : PeopleListItemViewModel
