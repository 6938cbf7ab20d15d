/*
 * Converts domain paging and sort choices into request values: Recent gives (0, null), and a
 * Before with startIndex 40 gives (1, 40).
 */
package com.peltavex.teamup.data.base

import com.peltavex.teamup.domain.base.SearchOrderBy
import com.peltavex.teamup.domain.base.Way

import kotlin.Pair

object WayEntityMapper {
    fun wayToRequestParam(way: Way): Pair<Int, Long?> = when (way) {
        Way.Recent -> 0 to null
        is Way.Before -> 1 to way.startIndex
        is Way.After -> 2 to way.startIndex
    }

    /**
     * Sends the enum constant name unchanged.
     */
    fun oderByToRequestParam(orderBy: SearchOrderBy): String = orderBy.name
}
