/*
 * Groups a search keyword with a Way and a refresh flag.
 */
package com.peltavex.teamup.ui.vote.box.search

import com.peltavex.teamup.domain.base.Way

data class VoteSearchParam(
    val keyword: String,
    val way: Way,
    val isRefresh: Boolean
)
