/*
 * A source that loads items for a PagingList and reports them through the callback.
 */
package com.peltavex.teamup.common.page

interface PagingDataSource<V> {
    fun load(lastIndex: Int, lastValue: V?, requestedLoadSize: Int, callback: PagingList.DataSourceCallback<V>)
}
