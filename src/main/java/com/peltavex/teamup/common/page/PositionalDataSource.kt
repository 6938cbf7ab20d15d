/*
 * Turns a paging load into an index-based fetch that starts at the passed index, which is the
 * current item count, and ignores the last loaded value.
 */
package com.peltavex.teamup.common.page

abstract class PositionalDataSource<K> : PagingDataSource<K> {

    override fun load(lastIndex: Int, lastValue: K?, requestedLoadSize: Int, callback: PagingList.DataSourceCallback<K>) {
        fetch(
                startIndex = lastIndex,
                requestedLoadSize = requestedLoadSize,
                callback = callback
        )
    }

    abstract fun fetch(startIndex: Int, requestedLoadSize: Int, callback: PagingList.DataSourceCallback<K>)
}
