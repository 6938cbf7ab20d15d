/*
 * Binds a vote message sent by another member. It has the same vote summary, caption and container
 * taps as the self variant, plus the sender's avatar and name. Tapping the avatar reports the
 * sender's userIndex. Tapping the container reports the voteSequence. A long press hands over the
 * whole item.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageViewModel
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

class NaviVoteMessageViewHolder(view: View, private val onClickListener: ChatAdapterClickListener)
    : AdapterViewHolder<NaviVoteMessageViewModel>(view) {

    private val container: LinearLayout = view.findViewById(R.id.chat_cell_navi_vote_item_container)
    private val profile: JRCircleImageView = view.findViewById(R.id.chat_cell_vote_ip_profile)
    private val username: TextView = view.findViewById(R.id.chat_cell_vote_ip_username)
    private val time: TextView = view.findViewById(R.id.chat_cell_navi_vote_time)
    private val count: TextView = view.findViewById(R.id.chat_cell_navi_vote_count)
    private val voteSummaryView: VoteSummaryView = view.findViewById(R.id.chat_cell_navi_vote_summary_view)
    private val goDescription: TextView = view.findViewById(R.id.chat_cell_vote_go_description)

    override fun bind(item: NaviVoteMessageViewModel) {
        // colleague_thumb_default is passed as the fallback image for when the profile URL cannot
        // be shown.
        profile.setImageUrl( item.profileImageUrl, R.drawable.colleague_thumb_default)
        // Only the userIndex is passed, so the listener identifies the sender by index rather than
        // by the view model.
        profile.setOnClickListener {onClickListener.onProfileClick(item.userIndex)}

        username.text = item.userName
        count.text = item.readCount
        time.text = item.created

        // The summary model is rebuilt from item fields each bind, so recycled cells never keep
        // another vote's options.
        voteSummaryView.bindVoteSummaryViewModel(VoteSummaryViewModel(item.voteTitle, item.voteEndTime, item.voteOptions, item.isEnd))
        // isEnd picks between the result text and the go-to-vote text, matching what the container
        // tap leads to.
        goDescription.text = itemView.context.getString(if (item.isEnd) R.string.go_to_vote_result else R.string.go_to_vote)

        container.setOnClickListener { onClickListener.onVoteMessageClick(item.voteSequence) }
        // The long press returns true to consume the event, so the click listener on the same
        // container does not also fire.
        container.setOnLongClickListener {
            onClickListener.onVoteMessageLongClick(item)
            true
        }
    }
}
