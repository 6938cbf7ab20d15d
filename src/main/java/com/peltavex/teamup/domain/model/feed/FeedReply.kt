/*
 * Bundles a data-layer FeedReplyInfo with a SimpleUserInfo into one immutable value.
 */
package com.peltavex.teamup.domain.model.feed

import com.peltavex.teamup.data.model.FeedReplyInfo
import com.peltavex.teamup.data.model.SimpleUserInfo

data class FeedReply(
    val feedReplyInfo: FeedReplyInfo,
    val userInfo: SimpleUserInfo
)
