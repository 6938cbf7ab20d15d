/*
 * Binds a chat cell for a vote that another user deleted, showing the sender's avatar, name, time
 * and read count, plus the vote title wrapped in the vote_summary string. A tap on the profile
 * goes to the shared ChatAdapterClickListener with the sender's userIndex, so the adapter decides
 * what opening a profile does.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.DeletedVoteViewModel

class DeletedVoteViewHolder(view: View, private val onClickListener: ChatAdapterClickListener) :
        AdapterViewHolder<DeletedVoteViewModel>(view) {

    private val voteTitle: TextView = view.findViewById(R.id.chat_cell_deleted_vote_title_text_view)
    private val profile: JRCircleImageView = view.findViewById<View>(R.id.chat_cell_deleted_vote_profile) as JRCircleImageView
    private val username: TextView = view.findViewById<View>(R.id.chat_cell_deleted_vote_username) as TextView
    private val time: TextView = view.findViewById<View>(R.id.chat_cell_deleted_vote_time) as TextView
    private val count: TextView = view.findViewById<View>(R.id.chat_cell_deleted_vote_count) as TextView

    override fun bind(item: DeletedVoteViewModel) {
        profile.setImageUrl(item.profileImageUrl, R.drawable.colleague_thumb_default)
        // A new lambda is set on every bind, so a recycled holder reports the index of the item it
        // now shows and not that of an earlier one.
        profile.setOnClickListener { onClickListener.onProfileClick(item.userIndex) }
        username.text = item.userName
        time.text = item.created
        count.text = item.readCount
        voteTitle.text = itemView.context.getString(R.string.vote_summary, item.voteTitle)
    }
}
