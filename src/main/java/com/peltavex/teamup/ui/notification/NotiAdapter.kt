/*
 * Keeps notifications in an in-memory list and shows them in a RecyclerView, handing holder
 * creation and binding to a NotiViewHolderDelegation. Each mutating method first changes the list
 * and then sends the matching notify call, so only the affected rows are redrawn.
 */
package com.peltavex.teamup.ui.notification

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.domain.notification.NotiStatus
import com.peltavex.teamup.ui.holder.notification.NotiViewHolder
import com.peltavex.teamup.ui.notification.data.NotiItem

class NotiAdapter(
    private val notiViewHolderDelegation: NotiViewHolderDelegation
) : RecyclerView.Adapter<NotiViewHolder>() {

    companion object {
        const val ONLY_TITLE = 0
        const val WITH_CONTENT = 1
    }

    private val notiList = mutableListOf<NotiItem>()

    fun addItems(list: List<NotiItem>?) {
        // The count is read before adding so the inserted range starts at the old end; for
        // example, 3 items plus 2 new ones notifies positions 3 and 4. A null list does nothing.
        val lastCnt = itemCount
        if (list != null) {
            notiList.addAll(list)
            notifyItemRangeInserted(lastCnt, list.size)
        }
    }

    fun deleteItem(position: Int) {
        // The position must be within the list, or removeAt throws IndexOutOfBoundsException.
        notiList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearList() {
        notiList.clear()
        notifyDataSetChanged()
    }

    fun updateItem(position: Int) {
        // Marks the stored item as read in place instead of replacing it, then redraws that one
        // row.
        notiList[position].status = NotiStatus.READ
        notifyItemChanged(position)
    }

    fun updateLongClickItem(position: Int, newItem: NotiItem) {
        notiList[position] = newItem
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = notiList[position]
        // Both null content and empty content map to ONLY_TITLE.
        return if (item.content?.isNotEmpty() == true) {
            WITH_CONTENT
        } else {
            ONLY_TITLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotiViewHolder {
        return notiViewHolderDelegation.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: NotiViewHolder, position: Int) {
        notiViewHolderDelegation.bindViewHolder(holder, notiList[position])
    }

    override fun getItemCount(): Int {
        return notiList.size
    }
}
