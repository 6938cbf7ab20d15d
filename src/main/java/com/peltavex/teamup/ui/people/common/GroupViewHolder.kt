package com.peltavex.teamup.ui.people.common

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R

class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBind(item: GroupItemViewModel) {
        itemView.findViewById<TextView>(R.id.people_list_group_item_text_view).apply {
            // Format arguments are the name followed by the count. A null groupCount shows the
            // name alone.
            text = item.groupCount?.let { itemView.context.getString(R.string.people_group_title_count, item.groupName, it) } ?: item.groupName
        }
    }
}
