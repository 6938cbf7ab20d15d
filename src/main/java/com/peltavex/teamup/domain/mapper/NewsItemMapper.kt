/*
 * Builds one NewsItem per news entry by looking up its users in a prepared map.
 */
package com.peltavex.teamup.domain.mapper

import com.peltavex.teamup.data.model.NewsInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.model.inform.NewsItem

object NewsItemMapper {

    fun mapToNewsItem(
        newsInfoList: List<NewsInfo>,
        userInfoMap: Map<Long, SimpleUserInfo>
    ): List<NewsItem> {
        return newsInfoList.map {
            // getValue throws NoSuchElementException when the author or the feed user is missing
            // from the map. The parent reply user is optional and gives a null name when absent.
            val userInfo = userInfoMap.getValue(it.user)
            val feedUserInfo = userInfoMap.getValue(it.feeduser)
            val parentReplyUser = userInfoMap[it.parentReplyUserIndex]

            NewsItem(it, userInfo, feedUserInfo.name, parentReplyUser?.name)
        }
    }
}
