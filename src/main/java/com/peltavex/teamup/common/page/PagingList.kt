/*
 * Presents a growing list of items that asks a data source for further pages as reads approach its
 * end. loadAround starts a load, and the shared callback appends the returned page. A short page
 * marks the end, and the attached adapter is then notified. The modify, switch, insert, delete and
 * refresh methods change the same backing list, and each notifies the adapter afterwards. attach
 * sets the adapter and detach clears it, so no notifications are sent while no adapter is
 * attached.
 */
package com.peltavex.teamup.common.page

class PagingList<T> internal constructor(
        private val pageSize: Int,
        private val prefetchDistance: Int,
        private val notifyInitialEmpty: Boolean,
        private val dataSource: PagingDataSource<T>,
        private val itemList: MutableList<T>
) : List<T> {

    private var noMoreItems: Boolean = false
    /**
     * -1 means no load has been requested yet. After a request it holds the list size at that
     * moment, which is also the start index passed to the data source.
     */
    private var fetchThresholdIndex = -1
    private var adapter: PagingAdapter<T, *>? = null

    interface DataSourceCallback<T> {
        fun onResult(items: List<T>)
    }

    private val callback = object : DataSourceCallback<T> {
        override fun onResult(items: List<T>) {
            if (items.isEmpty()) {
                noMoreItems = true
            }
            // A page smaller than pageSize means the source is exhausted. For example, with
            // pageSize 30, a result of 12 items stops all later loads.
            if (items.size < pageSize) {
                noMoreItems = true
            }
            itemList.addAll(items)
            adapter?.onItemChanged()
        }
    }

    internal fun attach(adapter: PagingAdapter<T, *>) {
        this.adapter = adapter
        if (notifyInitialEmpty) {
            adapter.onItemChanged()
        }
    }

    internal fun loadAround(index: Int) {
        if (noMoreItems) {
            return
        }
        val currentMaxIndex = itemList.size - 1
        // Once any load has been requested, indices beyond the current end start no new load.
        if (currentMaxIndex < index && fetchThresholdIndex != -1) {
            return
        }
        // Example with prefetchDistance 5 and 30 items (max index 29): index 24 gives 5 >= 5, so a
        // load starts at 30 and the threshold becomes 30. Indices up to 30 start no second load
        // until later items arrive. On an empty list, index 0 loads from 0 with a null lastValue.
        if (prefetchDistance >= currentMaxIndex - index && fetchThresholdIndex < index) {
            fetchThresholdIndex = currentMaxIndex + 1
            dataSource.load(
                    lastIndex = fetchThresholdIndex,
                    lastValue = if (itemList.isEmpty()) {
                        null
                    } else {
                        itemList.last()
                    },
                    requestedLoadSize = pageSize,
                    callback = callback
            )
        }
    }

    internal fun detach() {
        this.adapter = null
    }

    /**
     * Replaces every element whose key from distinctFunc equals a modified object's key and
     * returns how many were replaced. The adapter is notified even when the count is 0.
     */
    fun <R> onModified(modifiedObjects: List<T>, distinctFunc: (T) -> R): Int {
        var count = 0
        modifiedObjects.forEach { newItem ->
            val indices = itemList.withIndex().filter { indexedValue ->
                distinctFunc(newItem) == distinctFunc(indexedValue.value)
            }.map { it.index }
            indices.forEach {
                itemList[it] = newItem
                count++
            }
        }
        adapter?.onItemChanged()
        return count
    }

    fun switchItemOnPosition(obj: T, position: Int) {
        itemList[position] = obj
        adapter?.onItemChanged()
    }

    fun insertFront(objects: List<T>) {
        itemList.addAll(0, objects)
        adapter?.onItemChanged()
    }

    /**
     * Returns the total number of removed elements. Several stored elements can match one deleted
     * object's key.
     */
    fun <R> deleteItems(deletedObjects: List<T>, distinctFunc: (T) -> R): Int {
        var count = 0
        deletedObjects.forEach { newItem ->
            val indices = itemList.withIndex().filter { indexedValue ->
                distinctFunc(newItem) == distinctFunc(indexedValue.value)
            }.map { it.index }
            // Remove from the back so earlier removals don't shift the remaining indices
            indices.asReversed().forEach {
                itemList.removeAt(it)
                count++
            }
        }
        adapter?.onItemChanged()
        return count
    }

    /**
     * Replaces all items, but noMoreItems and fetchThresholdIndex keep their current values.
     */
    fun onDataSetRefresh(newObjects: List<T>) {
        itemList.clear()
        itemList.addAll(newObjects)
        adapter?.onItemChanged()
    }

    override val size: Int
        get() = itemList.size

    override fun contains(element: T): Boolean {
        return itemList.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return itemList.containsAll(elements)
    }

    override fun get(index: Int): T {
        return itemList[index]
    }

    override fun indexOf(element: T): Int {
        return itemList.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return itemList.isEmpty()
    }

    override fun iterator(): Iterator<T> {
        return itemList.iterator()
    }

    override fun lastIndexOf(element: T): Int {
        return itemList.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<T> {
        return itemList.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<T> {
        return itemList.listIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<T> {
        return itemList.subList(fromIndex, toIndex)
    }

    class Builder<T>(
            private val dataSource: PagingDataSource<T>
    ) {
        private var pageSize: Int = 30
        private var prefetchDistance: Int = 5
        private var notifyInitialEmpty: Boolean = false

        fun pageSize(size: Int): Builder<T> {
            pageSize = size
            return this
        }

        fun prefetchDistance(distance: Int): Builder<T> {
            prefetchDistance = distance
            return this
        }

        fun notifyInitialEmpty(notify: Boolean): Builder<T> {
            notifyInitialEmpty = notify
            return this
        }

        /**
         * Each built list starts from its own empty backing list, so the first loadAround requests
         * index 0.
         */
        fun build(): PagingList<T> {
            return PagingList(
                    pageSize = pageSize,
                    prefetchDistance = prefetchDistance,
                    notifyInitialEmpty = notifyInitialEmpty,
                    dataSource = dataSource,
                    itemList = mutableListOf()
            )
        }
    }
}
