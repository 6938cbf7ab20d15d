/*
 * Shows the system line for an invite by filling chat_message_invite_user with the inviter's name
 * and then invitedUserNames, in that order, as its two arguments.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.InviteViewModel

class InviteViewHolder(view: View) : AdapterViewHolder<InviteViewModel>(view) {
    private val context = view.context
    private val content = view.findViewById<TextView>(R.id.chat_cell_invite_content)
    override fun bind(item: InviteViewModel) {
        content.text = String.format(context.getString(R.string.chat_message_invite_user), item.userName, item.invitedUserNames)
    }
}
