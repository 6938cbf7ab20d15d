/*
 * Adapter for a row of chat buttons: each ChatButtonModel becomes an item_scroll_button cell
 * showing its buttonText, and a tap passes that model to clickListener. Assigning items triggers
 * no notify call, so the owner must notify the adapter after replacing the list.
 */
package com.peltavex.teamup.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.viewmodel.ChatButtonModel

class ScrollButtonAdapter(
    private val clickListener: (ChatButtonModel) -> Unit
) : RecyclerView.Adapter<ScrollButtonHolder>() {

    var items: List<ChatButtonModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollButtonHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_scroll_button, parent, false)

        return ScrollButtonHolder(view).apply {
            itemView.setOnClickListener {
                // getOrNull ignores taps while adapterPosition is NO_POSITION or outside the
                // current list.
                items.getOrNull(adapterPosition)?.let(clickListener)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScrollButtonHolder, position: Int) {
        val item = items[position]
        (holder.itemView as? TextView)?.text = item.buttonText
    }

}
