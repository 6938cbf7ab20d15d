/*
 * Ascending or descending sort direction used when ordering search results.
 */
package com.peltavex.teamup.domain.base

enum class SearchOrderBy {
    ASC,
    DESC
}
