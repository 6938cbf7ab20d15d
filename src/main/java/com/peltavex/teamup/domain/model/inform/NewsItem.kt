/*
 * Combines a data-layer NewsInfo and SimpleUserInfo with two name strings, of which only
 * parentReplyUserName may be null.
 */
package com.peltavex.teamup.domain.model.inform

import com.peltavex.teamup.data.model.NewsInfo
import com.peltavex.teamup.data.model.SimpleUserInfo

data class NewsItem(
    val newsInfo: NewsInfo,
    val userInfo: SimpleUserInfo,
    val feedUserName:String,
    val parentReplyUserName:String?
)
