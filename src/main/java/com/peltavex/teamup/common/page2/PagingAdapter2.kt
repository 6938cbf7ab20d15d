/*
 * Shows a PagingList2 in a RecyclerView through a private snapshot list, which the adapter reads
 * for its item count and items. submitList detaches any previous paging list, attaches the new one
 * to this adapter and asks it to load around position 0. onItemChanged diffs the snapshot against
 * the attached paging list, copies the paging list into the snapshot, and then sends the diff
 * through PagingAdapterDiffUpdater as notify calls. Binding a row asks the paging list to load
 * around that row. submitList must run first, because currentPagingList is uninitialized until
 * then.
 */
package com.peltavex.teamup.common.page2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PagingAdapter2<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val currentList = mutableListOf<T>()

    private val updater = PagingAdapterDiffUpdater(this)

    private lateinit var currentPagingList: PagingList2<T>

    abstract fun getDiff(): DiffUtil.ItemCallback<T>

    fun submitList(pagingList: PagingList2<T>) {
        if (::currentPagingList.isInitialized) {
            currentPagingList.detach()
        }

        currentPagingList = pagingList
        pagingList.attach(this)
        pagingList.loadAround(0)
    }

    fun onItemChanged() {
        // The diff is computed before currentList is cleared, because DiffCallbackImpl reads the
        // old snapshot directly rather than a copy of it.
        val result = DiffUtil.calculateDiff(DiffCallbackImpl(getDiff(), currentList, currentPagingList))

        currentList.clear()
        currentList.addAll(currentPagingList)
        // This is dispatched after the snapshot is replaced, so getItemCount already reports the
        // new size when RecyclerView handles the notifications.
        result.dispatchUpdatesTo(updater)
    }

    fun getItem(position: Int): T {
        return currentList[position]
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        /*最重要的就是这个位置的预加载*/
        currentPagingList.loadAround(position)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * This is true only with a LinearLayoutManager whose first fully visible row is 0. It is false
     * when the adapter is detached or uses any other layout manager.
     */
    fun isOnTheTop(): Boolean =
            (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    class DiffCallbackImpl<T>(private val diff: DiffUtil.ItemCallback<T>,
                              private val oldOne: List<T>,
                              private val newOne: List<T>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldOne.size

        override fun getNewListSize(): Int = newOne.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return diff.areItemsTheSame(oldOne[oldItemPosition]!!, newOne[newItemPosition]!!)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return diff.areContentsTheSame(oldOne[oldItemPosition]!!, newOne[newItemPosition]!!)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return diff.getChangePayload(oldOne[oldItemPosition]!!, newOne[newItemPosition]!!)
        }

    }

}
