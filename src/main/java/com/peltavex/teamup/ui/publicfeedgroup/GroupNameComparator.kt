/*
 * Orders PublicFeedGroupInfo items by groupName in natural String order; each element is cast, so
 * other types throw ClassCastException.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.data.model.PublicFeedGroupInfo

// 그룹 이름으로 정렬
class GroupNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as PublicFeedGroupInfo).groupName,
            (b as PublicFeedGroupInfo).groupName
        )
    }
}
