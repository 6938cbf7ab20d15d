/*
 * Binds the current user's own deleted-vote chat cell, which shows only the time, read count and
 * vote title, with no avatar, name or click handling, unlike the cell used for other senders.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.DeletedVoteSelfViewModel

class DeletedVoteViewHolderSelf(view: View) : AdapterViewHolder<DeletedVoteSelfViewModel>(view) {

    private val voteTitle: TextView = view.findViewById(R.id.chat_cell_deleted_vote_self_title_text_view)
    private val time: TextView = view.findViewById<View>(R.id.chat_cell_deleted_vote_self_time) as TextView
    private val count: TextView = view.findViewById<View>(R.id.chat_cell_deleted_vote_self_count) as TextView


    override fun bind(item: DeletedVoteSelfViewModel) {

        time.text = item.created
        count.text = item.readCount
        // The title is passed as a format argument to vote_summary, the same way the other
        // deleted-vote cell does it.
        voteTitle.text = itemView.context.getString(R.string.vote_summary, item.voteTitle)
    }
}
