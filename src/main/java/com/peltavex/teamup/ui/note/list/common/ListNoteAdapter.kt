package com.peltavex.teamup.ui.note.list.common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.common.page2.PagingAdapter2

/**
 * Paged note rows: the bind delegation gives the layout and fills each row, the diff delegation
 * matches rows between pages.
 */
class ListNoteAdapter<T : Any>(
    private val bindDelegation: ListNoteHolderBindDelegation<T>,
    private val diffDelegation: ListNoteItemDiffDelegation<T>
) : PagingAdapter2<T, ListNoteAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val diff = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            diffDelegation.onDiffItem(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    override fun getDiff(): DiffUtil.ItemCallback<T> = diff

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(bindDelegation.viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindDelegation.bind(holder.itemView, getItem(position))
    }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }
}
