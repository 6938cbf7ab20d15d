/*
 * Groups the detailed liked users for one team index with a total.
 */
package com.peltavex.teamup.domain.model.feed

data class FeedLikedUserDetails(
    val teamIndex: Long,
    val feedLikedUserDetails: List<FeedLikedUserDetail>,
    val total: Int
)
