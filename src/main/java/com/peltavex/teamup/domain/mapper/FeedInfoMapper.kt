/*
 * Fills in each feed's parsed tag data in place and returns the same list. The parse methods are
 * called only when the raw tag string is non-blank.
 */
package com.peltavex.teamup.domain.mapper

import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.util.Utility

object FeedInfoMapper {

    fun map(feedInfoList: List<FeedInfo>): List<FeedInfo> {
        feedInfoList.forEach {
            if (!Utility.isEmptyTrim(it.tagfeeds)) {
                it.parseTagFeeds(it.tagfeeds)
            }

            if (!Utility.isEmptyTrim(it.tagusers)) {
                it.parseTagUsers(it.tagusers)
            }
        }
        return feedInfoList
    }
}
