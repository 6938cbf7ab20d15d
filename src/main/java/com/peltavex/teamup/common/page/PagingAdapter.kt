/*
 * A RecyclerView adapter that shows a PagingList through its own snapshot of the items. submitList
 * detaches any earlier list, attaches the new one and asks it to load from position 0.
 * onItemChanged diffs the snapshot against the live list, dispatches the changes, then refreshes
 * the snapshot. Binding any position asks the list to load around it.
 */
package com.peltavex.teamup.common.page

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagingAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private lateinit var currentPagingList: PagingList<T>
    private val currentList: MutableList<T> = ArrayList()

    open fun submitList(pagingList: PagingList<T>) {
        // currentPagingList is lateinit, so submitList must run before onItemChanged or any
        // binding.
        if (::currentPagingList.isInitialized) {
            currentPagingList.detach()
        }
        currentPagingList = pagingList
        pagingList.attach(this)
        pagingList.loadAround(0)
    }

    open fun onItemChanged() {
        // The diff must run before the snapshot is replaced, because currentList is the old side.
        // getItemCount and getItem read the snapshot, so they match what was dispatched.
        DiffUtil.calculateDiff(DiffCallbackImpl(getDiff(), currentList, currentPagingList))
            .dispatchUpdatesTo(this)
        currentList.clear()
        currentList.addAll(currentPagingList)
    }

    fun getItem(position: Int): T = currentList[position]

    abstract fun getDiff(): DiffUtil.ItemCallback<T>

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        currentPagingList.loadAround(position)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any?>) {
        currentPagingList.loadAround(position)
    }

    class DiffCallbackImpl<T>(
        private val diff: DiffUtil.ItemCallback<T>,
        private val oldOne: List<T>,
        private val newOne: List<T>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldOne.size
        override fun getNewListSize(): Int = newOne.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            diff.areItemsTheSame(oldOne[oldItemPosition]!!, newOne[newItemPosition]!!)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            diff.areContentsTheSame(oldOne[oldItemPosition]!!, newOne[newItemPosition]!!)

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            diff.getChangePayload(oldOne[oldItemPosition]!!, newOne[newItemPosition]!!)
    }
}
