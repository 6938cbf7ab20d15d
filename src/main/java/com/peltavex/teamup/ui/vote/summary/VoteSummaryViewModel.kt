/*
 * Holds what the summary view shows: title, end time in seconds, options and ended flag.
 */
package com.peltavex.teamup.ui.vote.summary

import com.peltavex.teamup.data.model.vote.VoteOptionType

data class VoteSummaryViewModel(
    val title: String,
    val endTime: Long,
    val options: List<VoteOptionType>,
    val isEnd: Boolean = false,
)
