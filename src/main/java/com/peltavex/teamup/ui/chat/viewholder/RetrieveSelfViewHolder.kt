/*
 * Binds a retrieved message sent by the current user, filling only its time and read count, and it
 * registers no listeners.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveSelfViewModel

class RetrieveSelfViewHolder(view: View) : AdapterViewHolder<RetrieveSelfViewModel>(view) {

    private val time: TextView = view.findViewById(R.id.chat_cell_retrieved_message_self_time)
    private val count: TextView = view.findViewById(R.id.chat_cell_retrieved_message_self_count)

    /**
     * Both fields are overwritten on every bind, so a recycled row never keeps an old time or
     * count.
     */
    override fun bind(item: RetrieveSelfViewModel) {
        time.text = item.created
        count.text = item.readCount
    }
}
