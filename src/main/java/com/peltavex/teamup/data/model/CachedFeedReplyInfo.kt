/*
 * Pairs a feed reply with a SimpleUserInfo. Ordering uses only the reply's own comparison.
 */
package com.peltavex.teamup.data.model

class CachedFeedReplyInfo(
  var feedReplyInfo: FeedReplyInfo,
  var userInfo: SimpleUserInfo,
) : Comparable<CachedFeedReplyInfo> {
  override fun compareTo(other: CachedFeedReplyInfo): Int {
    return feedReplyInfo.compareTo(other.feedReplyInfo)
  }
}
