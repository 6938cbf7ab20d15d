/*
 * Binds a retrieved message from another user: the avatar, name, creation time and read count. The
 * avatar falls back to the default colleague thumbnail, and a tap on it is forwarded to the
 * adapter's click listener with the sender's user index. Unlike the full message row, it shows no
 * content, buttons or reactions.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveViewModel

class RetrieveViewHolder(view: View, private val onClickListener: ChatAdapterClickListener) : AdapterViewHolder<RetrieveViewModel>(view) {

    private val profile: JRCircleImageView = view.findViewById(R.id.chat_cell_retrieved_message_profile)
    private val username: TextView = view.findViewById(R.id.chat_cell_retrieved_message_username)
    private val time: TextView = view.findViewById(R.id.chat_cell_retrieved_message_time)
    private val count: TextView = view.findViewById(R.id.chat_cell_retrieved_message_count)

    override fun bind(item: RetrieveViewModel) {
        profile.setImageUrl(item.profileImageUrl, R.drawable.colleague_thumb_default)
        // The listener is replaced on each bind, so it always reports the current item's user.
        profile.setOnClickListener { onClickListener.onProfileClick(item.userIndex) }

        username.text = item.userName
        time.text = item.created
        count.text = item.readCount
    }
}
