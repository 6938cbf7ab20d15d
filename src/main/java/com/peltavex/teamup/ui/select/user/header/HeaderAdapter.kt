/*
 * Shows selected users, departments and user groups as header rows, picking one holder class per
 * SelectedItem subtype through HeaderViewType. Holders report clicks to the adapter, which
 * forwards the position to an optional outside listener.
 */
package com.peltavex.teamup.ui.select.user.header

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.ui.select.user.SelectedItem

class HeaderAdapter : RecyclerView.Adapter<HeaderViewHolder>(),
    HeaderViewHolder.OnHeaderItemClickListener {
    /**
     * Assigning a new list does not notify RecyclerView; the owner must call a notify method
     * afterwards.
     */
    var items: List<SelectedItem> = listOf()
    var onHeaderItemClickListener: HeaderViewHolder.OnHeaderItemClickListener? = null

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = HeaderViewType.get(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return when (HeaderViewType.valueOf(viewType)) {
            HeaderViewType.USER -> UserViewHolder(parent, this)
            HeaderViewType.DEPARTMENT -> DepartmentViewHolder(parent, this)
            HeaderViewType.USER_GROUP -> UserGroupViewHolder(parent, this)
        }
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    /**
     * Holders keep the adapter as their listener, so a listener set later still receives clicks;
     * while it is null, clicks are dropped.
     */
    override fun onHeaderItemClick(position: Int) {
        onHeaderItemClickListener?.onHeaderItemClick(position)
    }
}
