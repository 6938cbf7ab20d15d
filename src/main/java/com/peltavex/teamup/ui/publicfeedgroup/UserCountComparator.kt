/*
 * Orders PublicFeedGroupInfo items by ascending userCount; each element is cast, so other types
 * throw ClassCastException.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.data.model.PublicFeedGroupInfo

// 구독자 순으로 정렬
class UserCountComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as PublicFeedGroupInfo).userCount,
            (b as PublicFeedGroupInfo).userCount
        )
    }
}
