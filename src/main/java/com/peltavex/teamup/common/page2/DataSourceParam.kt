/*
 * Carries one page request: start index, optional start value, load direction and page size.
 */
package com.peltavex.teamup.common.page2

/**
 * 分页加载请求参数
 */
data class DataSourceParam<T>(
        val startIndex: Int,
        val startValue: T?,
        val loadWay: Way,
        val loadSize: Int) {

    enum class Way {
        AFTER, BEFORE
    }

}
