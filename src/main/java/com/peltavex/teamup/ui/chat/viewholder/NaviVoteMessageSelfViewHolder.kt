/*
 * Binds a vote message sent by the current user. The cell shows its time, read count and a
 * VoteSummaryView fed from the item's vote fields. Taps on the container open the vote by
 * voteSequence. Long presses pass the whole item to the shared click listener.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageSelfViewModel
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

class NaviVoteMessageSelfViewHolder(view: View, private val onClickListener: ChatAdapterClickListener)
    : AdapterViewHolder<NaviVoteMessageSelfViewModel>(view) {

    private val container: LinearLayout = view.findViewById(R.id.chat_cell_navi_vote_self_item_container)
    private val time: TextView = view.findViewById(R.id.chat_cell_navi_vote_self_time)
    private val count: TextView = view.findViewById(R.id.chat_cell_navi_vote_self_count)
    private val voteSummaryView: VoteSummaryView = view.findViewById(R.id.chat_cell_navi_vote_self_summary_view)
    private val goDescription: TextView = view.findViewById(R.id.chat_cell_navi_vote_self_go_description)

    override fun bind(item: NaviVoteMessageSelfViewModel) {

        time.text = item.created
        count.text = item.readCount

        // A new VoteSummaryViewModel is built on every bind, so the summary always reflects this
        // item's title, end time, options and ended state.
        voteSummaryView.bindVoteSummaryViewModel(VoteSummaryViewModel(item.voteTitle, item.voteEndTime, item.voteOptions, item.isEnd))
        // Ended votes point the caption to the result screen text, open ones to the voting text.
        goDescription.text = itemView.context.getString(if (item.isEnd) R.string.go_to_vote_result else R.string.go_to_vote)

        container.setOnClickListener { onClickListener.onVoteMessageClick(item.voteSequence) }
        // Returning true consumes the long press, so a plain click is not also dispatched after
        // it.
        container.setOnLongClickListener {
            onClickListener.onVoteMessageLongClick(item)
            true
        }
    }
}
