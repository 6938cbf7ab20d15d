/*
 * Renders a failed-vote cell in the chat. bind hands the item's summary model to a VoteSummaryView
 * and reports taps on that view to the injected ChatAdapterClickListener.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.VoteFailedViewModel
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView

class VoteFailedViewHolder(
    view: View,
    private val onClickListener: ChatAdapterClickListener,
) : AdapterViewHolder<VoteFailedViewModel>(view) {

    private val voteSummaryView: VoteSummaryView = view.findViewById(R.id.chat_cell_vote_fail_summary_view)

    override fun bind(item: VoteFailedViewModel) {
        voteSummaryView.bindVoteSummaryViewModel(item.voteSummaryViewModel)
        // The listener is replaced on each bind, so a recycled cell reports the item it now shows.
        voteSummaryView.setOnClickListener { 
            onClickListener.onVoteFailClick(item)
        }
    }
}
