/*
 * A list that grows at both ends by asking a data source for pages as the adapter reads near
 * either edge, while every read is delegated to the backing mutable list. The adapter attaches,
 * then calls loadAround with the index it is showing: an empty list at index 0 starts the first
 * load, and otherwise the tail is checked before the head. Each end keeps its own fetch state. The
 * callbacks append or prepend each page, mark that end finished when a page is short, and notify
 * the adapter. The public edit methods change the backing list and then notify the adapter in the
 * same way.
 */
package com.peltavex.teamup.common.page2

class PagingList2<T>(
    private val pageSize: Int,
    private val prefetchDistance: Int,
    private val notifyInitialEmpty: Boolean,
    private val dataSource: PagingDataSource2<T>,
    private val itemList: MutableList<T>,
) : List<T> by itemList {

    /**
     * For the head, fetchingIndex is -1 when no request is pending; for the tail it holds the list
     * size at the last request; noMoreItems stops further loads at that end.
     */
    private data class FetchState(
        var fetchingIndex: Int = -1,
        var noMoreItems : Boolean = false
    )

    interface DataSourceCallback<T> {
        fun onResult(items: List<T>)
    }

    private var adapter: PagingAdapter2<T, *>? = null

    private val tailState = FetchState()
    private val headState = FetchState()

    internal fun attach(adapter: PagingAdapter2<T, *>) {
        this.adapter = adapter
        if (notifyInitialEmpty) {
            adapter.onItemChanged()
        }
    }

    /**
     * The head is checked only when the tail check did not start a load, so one call starts at
     * most one request.
     */
    internal fun loadAround(index: Int) {
        if (itemList.isEmpty() && index == 0) {
            loadInitial()
        } else if (!checkTail(index)) {
            checkHead(index)
        }
    }

    private fun checkHead(index: Int): Boolean {
        if (headState.noMoreItems) return false
        // With prefetchDistance 5, index 3 starts a head load but index 6 does not, and a pending
        // head request blocks another.
        return if(prefetchDistance >= index && headState.fetchingIndex == -1) {
            headState.fetchingIndex = 0
            loadHead()
            true
        } else {
            false
        }
    }

    private fun checkTail(index: Int): Boolean {
        if (itemList.isEmpty()) {
            return false
        }
        if(tailState.noMoreItems) return false

        val currentMaxIndex = itemList.size - 1
        // An index past the last item is ignored once a tail request has been made.
        if (currentMaxIndex < index && tailState.fetchingIndex != -1) {
            return false
        }

        // With 30 items and prefetchDistance 5, index 24 gives 29 - 24 = 5, so fetchingIndex
        // becomes 30 and a page loads; index 26 then fails 30 < 26 and does not repeat it; after
        // the list reaches 60, index 54 passes 30 < 54 and loads again.
        return if(prefetchDistance >= currentMaxIndex - index && tailState.fetchingIndex < index) {
            tailState.fetchingIndex = itemList.size
            loadTail()
            true
        } else {
            false
        }
    }

    internal fun detach() {
        this.adapter = null
    }

    private val tailCallback = object : DataSourceCallback<T> {
        override fun onResult(items: List<T>) {
            // A page shorter than pageSize, such as 12 items when pageSize is 30, means the source
            // has nothing more after it.
            if (items.size < pageSize) {
                tailState.noMoreItems = true
            }
            itemList.addAll(items)
            adapter?.onItemChanged()
        }
    }

    private val headCallback = object : DataSourceCallback<T> {
        override fun onResult(items: List<T>) {
            if (items.size < pageSize) {
                headState.noMoreItems = true
            }
            // Clearing the pending mark lets checkHead request the next earlier page.
            headState.fetchingIndex = -1
            itemList.addAll(0, items)
            adapter?.onItemChanged()
        }
    }

    /**
     * The first page goes through the tail callback, so it is appended and a short first page ends
     * tail loading.
     */
    private fun loadInitial() {
        dataSource.load(
            DataSourceParam<T>(
                0,
                null,
                DataSourceParam.Way.AFTER,
                pageSize
            ),
            tailCallback
        )
    }

    private fun loadTail() {
        dataSource.load(
            DataSourceParam<T>(
                tailState.fetchingIndex,
                itemList.lastOrNull(),
                DataSourceParam.Way.AFTER,
                pageSize
            ),
            tailCallback
        )
    }

    private fun loadHead() {
        dataSource.load(
            DataSourceParam<T>(
                headState.fetchingIndex,
                itemList.firstOrNull(),
                DataSourceParam.Way.BEFORE,
                pageSize
            ),
            headCallback
        )
    }

    /**
     * Clearing the end flag and checking index 0 starts a head load unless one is already pending.
     */
    fun fetchFront() {
        headState.noMoreItems = false
        checkHead(0)
    }

    fun fetchRear(){
        tailState.noMoreItems = false
        // A load starts only when the stored tail fetchingIndex is below the last index and the
        // list is not empty.
        checkTail(itemList.size - 1)
    }

    fun findItem(distinctFunc: (T) -> Boolean): T? {
        // Finds the first matching item
        for (element in itemList) {
            if (distinctFunc(element)) {
                return element
            }
        }

        return null
    }

    /**
     * The count is per replaced item, so one modified object whose key matches two items adds 2.
     */
    fun<R> onModified(modifiedObjects: List<T>, distinctFunc: (T) -> R): Int{
        var count = 0
        modifiedObjects.forEach{ modifyObject ->
            val indexesToBeModified = itemList
                .withIndex()
                .filter { item ->
                    distinctFunc(modifyObject) == distinctFunc(item.value)
                }
                .map{it.index}
            indexesToBeModified.forEach { indexToModify ->
                itemList[indexToModify] = modifyObject
                count++
            }
        }
        adapter?.onItemChanged()
        return count
    }

    fun switchItemOnPosition(obj: T, position: Int){
        itemList[position] = obj
        adapter?.onItemChanged()
    }

    fun insertFront(objects: List<T>){
        itemList.addAll(0, objects)
        adapter?.onItemChanged()
    }

    /**
     * The count is per identifier that removed at least one item, not per item removed.
     */
    fun <R> onDeleteItems(identifier: List<R>, distinctFunc: (T) -> R): Int{
        var count = 0
        identifier.forEach { id ->
            itemList.removeAll{ item -> distinctFunc(item) == id }.let{
                if (it) count++
            }
        }
        adapter?.onItemChanged()
        return count
    }

    fun<R> deleteItems(deletedObjects: List<T>, distinctFunc: (T) -> R): Int{
        var count = 0
        deletedObjects.forEach{ deleteObject ->
            val indexesToBeDeleted = itemList
                .withIndex()
                .filter { item ->
                    distinctFunc(deleteObject) == distinctFunc(item.value)
                }
                .map{it.index}
            // Removing from the highest index down keeps the earlier indexes valid.
            indexesToBeDeleted.reversed().forEach { indexToModify ->
                itemList.removeAt(indexToModify)
                count++
            }
        }
        adapter?.onItemChanged()
        return count
    }

    /**
     * Only the contents are replaced; both fetch states keep their values.
     */
    fun onDataSetRefresh(newObjects: List<T>){
        itemList.clear()
        itemList.addAll(newObjects)
        adapter?.onItemChanged()
    }

    class Builder<T>(private val dataSource: PagingDataSource2<T>) {

        private var pageSize = 30
        private var prefetchDistance = 5
        private var notifyInitialEmpty = false
        private var itemIdentifier: (T, T) -> Boolean = { _, _ -> // default implementation
            false
        }

        fun pageSize(size: Int): Builder<T> {
            this.pageSize = size
            return this
        }

        fun prefetchDistance(distance: Int): Builder<T> {
            this.prefetchDistance = distance
            return this
        }

        fun notifyInitialEmpty(notify: Boolean): Builder<T> {
            this.notifyInitialEmpty = notify
            return this
        }

        /**
         * Each built list gets its own new ArrayList as backing storage, starting empty.
         */
        fun build(): PagingList2<T> {
            return PagingList2(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                notifyInitialEmpty = notifyInitialEmpty,
                dataSource = dataSource,
                itemList = ArrayList<T>()
            )
        }

    }

}
