/*
 * Holds one vote row: seq, title, times and participation flag.
 */
package com.peltavex.teamup.ui.vote.box

data class VoteListItemViewModel(
    val seq: Long,
    val title: String,
    val created: Long,
    val endTime: Long,
    val isParticipate: Boolean
)
