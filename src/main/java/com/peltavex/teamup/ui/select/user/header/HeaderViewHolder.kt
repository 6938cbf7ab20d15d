/*
 * Base for header row holders: inflates the given layout, sends row clicks to the listener with
 * the row's current adapter position, and leaves view filling to onBind.
 */
package com.peltavex.teamup.ui.select.user.header

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.ui.select.user.SelectedItem

abstract class HeaderViewHolder(parent: ViewGroup, viewId: Int, onHeaderItemClickListener: OnHeaderItemClickListener) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(viewId, parent, false)
) {
    init {
        itemView.setOnClickListener {
            // Read at click time, so it can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            onHeaderItemClickListener.onHeaderItemClick(adapterPosition)
        }
    }

    interface OnHeaderItemClickListener {
        fun onHeaderItemClick(position: Int)
    }

    abstract fun onBind(item: SelectedItem)
}
