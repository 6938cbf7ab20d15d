/*
 * Turns a generic page request into one of three key-based fetches that subclasses implement. With
 * no start value it runs an initial load; otherwise it takes the key from the start value through
 * getKey and loads after or before that key, according to loadWay. Each fetch gets the caller's
 * callback unchanged.
 */
package com.peltavex.teamup.common.page2

/**
 * 基于item key的分页数据源：没有起始值时进行初始加载，
 * 否则按加载方向，以起始值的key向后或向前加载
 */
abstract class ItemKeyedDataSource<K, V> : PagingDataSource2<V> {

    abstract fun fetchInitial(loadSize: Int, callback: PagingList2.DataSourceCallback<V>)

    abstract fun fetchAfter(key: K, loadSize: Int, callback: PagingList2.DataSourceCallback<V>)

    abstract fun fetchBefore(key: K, loadSize: Int, callback: PagingList2.DataSourceCallback<V>)

    abstract fun getKey(item: V): K

    /**
     * A null start value runs fetchInitial whatever loadWay says; copying it to a local first lets
     * the null check smart-cast it for getKey.
     */
    override fun load(param: DataSourceParam<V>, callback: PagingList2.DataSourceCallback<V>) {
        val startValue = param.startValue
        if (startValue == null) {
            fetchInitial(param.loadSize, callback)
        } else if (param.loadWay == DataSourceParam.Way.AFTER) {
            fetchAfter(getKey(startValue), param.loadSize, callback)
        } else if (param.loadWay == DataSourceParam.Way.BEFORE) {
            fetchBefore(getKey(startValue), param.loadSize, callback)
        }
    }

}
