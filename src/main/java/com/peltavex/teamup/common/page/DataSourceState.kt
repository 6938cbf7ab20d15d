/*
 * The states a paging data source can report. Only Failure carries data, a throwable that may be
 * null.
 */
package com.peltavex.teamup.common.page

sealed class DataSourceState {
    object Init : DataSourceState()
    object Loading : DataSourceState()
    object InitialLoading : DataSourceState()
    object Success : DataSourceState()
    object Empty : DataSourceState()
    data class Failure(val throwable: Throwable?) : DataSourceState()
}
