/*
 * Renders a vote-sending cell in the chat by passing each bound item's summary model to a
 * VoteSummaryView. Unlike the failed-vote cell, this holder attaches no click listener.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.VoteSendingViewModel
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView

class VoteSendingViewHolder(view: View) : AdapterViewHolder<VoteSendingViewModel>(view) {

    private val voteSummaryView: VoteSummaryView = view.findViewById(R.id.chat_cell_vote_sending_summary_view)

    override fun bind(item: VoteSendingViewModel) {
        voteSummaryView.bindVoteSummaryViewModel(item.voteSummaryViewModel)
    }
}
