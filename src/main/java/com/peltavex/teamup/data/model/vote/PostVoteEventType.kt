package com.peltavex.teamup.data.model.vote

/**
 * Closed set of vote-posting events. It currently has one case, ClearItems.
 */
sealed class PostVoteEventType {
    object ClearItems: PostVoteEventType()
}
