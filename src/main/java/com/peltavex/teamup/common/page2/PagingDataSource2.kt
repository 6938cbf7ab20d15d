/*
 * Defines the single load entry point through which paging requests reach a data source.
 */
package com.peltavex.teamup.common.page2

/**
 * 分页数据源接口
 */
interface PagingDataSource2<T> {

    fun load(param: DataSourceParam<T>, callback: PagingList2.DataSourceCallback<T>)

}
