/*
 * Immutable data for one vote search row; data-class equality compares every field, including
 * search.
 */
package com.peltavex.teamup.ui.vote.box.search

import com.peltavex.teamup.data.model.vote.VoteStatusType

data class VoteSearchItemViewModel(
    val seq: Long,
    val title: String,
    val search: String,
    val created: Long,
    val endTime: Long,
    val isParticipate: Boolean,
    val status: VoteStatusType
)
