/*
 * Shows the system line for a removal by filling chat_message_kick_user with the acting user's
 * name and then kickedUserNames, in that order.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.KickViewModel

class KickViewHolder(view: View) : AdapterViewHolder<KickViewModel>(view) {
    private val context = view.context
    private val content = view.findViewById<TextView>(R.id.chat_cell_kick_content)
    override fun bind(item: KickViewModel) {
        content.text = String.format(context.getString(R.string.chat_message_kick_user), item.userName, item.kickedUserNames)
    }
}
