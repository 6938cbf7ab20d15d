/*
 * Extends the FeedSimple fields (feed info and the writer's profile image, name and department)
 * with the users who liked the feed and its replies.
 */
package com.peltavex.teamup.domain.model.feed

import com.peltavex.teamup.data.model.FeedInfo

data class FeedDetail(
    override val feedInfo: FeedInfo,
    override val writerProfileImage: String,
    override val writerName: String,
    override val writerDepartmentName: String,
    val feedLikedUserSimples: List<FeedLikedUserSimple>,
    val feedReplyUsers: List<FeedReply>,
): FeedSimple(feedInfo, writerProfileImage, writerName, writerDepartmentName)
