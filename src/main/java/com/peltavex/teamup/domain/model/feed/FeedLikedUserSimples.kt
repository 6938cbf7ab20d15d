/*
 * Holds summaries of the users who liked a feed, with integer total and liked values.
 */
package com.peltavex.teamup.domain.model.feed

data class FeedLikedUserSimples(
    val feedLikedUserSimples: List<FeedLikedUserSimple>,
    val total: Int,
    val liked: Int
)
