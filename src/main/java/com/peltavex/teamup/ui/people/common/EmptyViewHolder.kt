/*
 * Binds an EmptyItemViewModel row by putting its message into the row's text view.
 */
package com.peltavex.teamup.ui.people.common

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBind(item: EmptyItemViewModel) {
        // The view is looked up on every bind instead of being cached.
        itemView.findViewById<TextView>(R.id.people_list_empty_item_text_view).apply {
            text = item.emptyMsg
        }
    }
}
