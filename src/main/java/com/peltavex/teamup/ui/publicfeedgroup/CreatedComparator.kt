/*
 * Orders PublicFeedGroupInfo items by ascending created value; each element is cast, so other
 * types throw ClassCastException.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.data.model.PublicFeedGroupInfo

// 생성일 기준으로 정렬
class CreatedComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as PublicFeedGroupInfo).created,
            (b as PublicFeedGroupInfo).created
        )
    }
}
