/*
 * A PagingDataSource that turns index-based load requests into key-based ones. Index 0 or a
 * missing last value triggers fetchInitial; otherwise the last item's key goes to fetchBefore.
 */
package com.peltavex.teamup.common.page

abstract class ItemKeyedDataSource<K, V> : PagingDataSource<V> {

    override fun load(
        lastIndex: Int,
        lastValue: V?,
        requestedLoadSize: Int,
        callback: PagingList.DataSourceCallback<V>
    ) {
        if (lastIndex == 0 || lastValue == null) {
            fetchInitial(requestedLoadSize, callback)
        } else {
            fetchBefore(getKey(lastValue!!), requestedLoadSize, callback)
        }
    }

    abstract fun getKey(item: V): K

    abstract fun fetchInitial(requestedLoadSize: Int, callback: PagingList.DataSourceCallback<V>)

    abstract fun fetchBefore(
        key: K,
        requestedLoadSize: Int,
        callback: PagingList.DataSourceCallback<V>
    )
}
