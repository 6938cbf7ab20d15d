/*
 * Holds a list of ReplyLikedUserDetail entries plus a total that is passed in separately.
 */
package com.peltavex.teamup.domain.model.feed

data class ReplyLikedUserDetails(
    val replyLikedUserDetails: List<ReplyLikedUserDetail>,
    val total: Int
)
