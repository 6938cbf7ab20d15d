/*
 * Shows a timeline cell in the chat by copying the bound item's dateString into one TextView,
 * which is looked up once when the holder is created.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.TimelineViewModel

class TimelineViewHolder(view: View) : AdapterViewHolder<TimelineViewModel>(view) {

    val content: TextView = view.findViewById(R.id.chat_cell_timeline_content)

    override fun bind(item: TimelineViewModel) {
        content.text = item.dateString
    }
}
