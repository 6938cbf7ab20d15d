/*
 * Forwards DiffUtil list updates to the adapter as RecyclerView notify calls, one call for each
 * kind of change.
 */
package com.peltavex.teamup.common.page2

import androidx.recyclerview.widget.ListUpdateCallback

class PagingAdapterDiffUpdater<T>(private val adapter: PagingAdapter2<T, *>) : ListUpdateCallback {

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        // 插入到顶部且列表已在顶部时，插入后保持滚动在顶部
        val shouldScrollTop = position == 0 && adapter.isOnTheTop()
        adapter.notifyItemRangeInserted(position, count)
        if (shouldScrollTop) {
            adapter.scrollToTop()
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
    }

}
