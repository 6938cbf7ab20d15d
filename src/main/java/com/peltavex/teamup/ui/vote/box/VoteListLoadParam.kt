/*
 * Carries everything requestLoadData needs for one load: status, config, paging way and refresh
 * flag.
 */
package com.peltavex.teamup.ui.vote.box

import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.domain.base.Way

data class VoteListLoadParam(
    val status: VoteListStatus,
    val config: VoteListConfig,
    val way: Way,
    val isRefresh: Boolean
)
