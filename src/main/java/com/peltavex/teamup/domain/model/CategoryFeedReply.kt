/*
 * Search category for a feed reply hit; replyParentIndex is nullable, so a reply may have no
 * parent.
 */
package com.peltavex.teamup.domain.model

data class CategoryFeedReply(
    val feedIndex: Long,
    val feedGroupIndex: Long,
    val feedGroupName: String,
    val replyIndex: Long,
    val replyParentIndex: Long?
): SearchCategory()
