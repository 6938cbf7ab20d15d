/*
 * Vote statuses in tab order, exposed through voteTabStatuses.
 */
package com.peltavex.teamup.ui.vote.box

import com.peltavex.teamup.data.model.vote.VoteListStatus

val VOTE_LIST_TAB_STATUSES = listOf(VoteListStatus.NO_PARTICIPATION, VoteListStatus.PARTICIPATION, VoteListStatus.END)
