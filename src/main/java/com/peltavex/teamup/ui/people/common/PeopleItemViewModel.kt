package com.peltavex.teamup.ui.people.common

/**
 * Person item.
 */
data class PeopleItemViewModel(
        val teamIndex: Long,
        val id: Long,
        val profileImage: String?,
        val position: String?,
        val name: String?,
        val departmentName: String?,

        val additionalInfo: PeopleAdditionalInfo?,
        val created: String?,

        val search: String?
) : PeopleListItemViewModel
