/*
 * Binds a chat notice saying a user left the room, filling the leaving user's name into the
 * chat_message_exit_user format string.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.ExitViewModel

class ExitViewHolder(view: View) : AdapterViewHolder<ExitViewModel>(view) {
    /**
     * The context is captured once at construction and reused for string lookups on each bind.
     */
    private val context = view.context
    private val content: TextView = view.findViewById<View>(R.id.chat_cell_exit_content) as TextView
    override fun bind(item: ExitViewModel) {
        content.text = String.format(
                context.getString(R.string.chat_message_exit_user),
                item.userName)
    }
}
