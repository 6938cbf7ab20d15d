/*
 * Open base class holding a liked user's index and profile image, both overridable by subclasses.
 */
package com.peltavex.teamup.domain.model.feed

open class FeedLikedUserSimple(
    open val userIndex: Long,
    open val profileImage: String
)
