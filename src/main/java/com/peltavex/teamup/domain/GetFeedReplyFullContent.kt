/*
 * Loads the full content of one feed reply and joins it with its author's simple user info. It
 * then writes the combined reply and user back into the feed repository's cache. Tag feeds and tag
 * users are applied only for replies that are not deleted.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.feed.FeedReply
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.Utility
import io.reactivex.Single

class GetFeedReplyFullContent constructor(
        val feedRepository: FeedRepository,
        val userRepository: UserRepository,
        val departmentRepository: DepartmentRepository
) : SingleUseCase<FeedReply, GetFeedReplyFullContent.Param> {
    class Param(
            val teamIndex: Long,
            val feedIndex: Long,
            val replyIndex: Long
    )

    override fun execute(parameter: Param): Single<FeedReply> = feedRepository.getFullContentReply(
            parameter.feedIndex, parameter.replyIndex
    ).flatMap { feedReply ->
        userRepository.getSimpleUserInfo(parameter.teamIndex, feedReply.user).map { userInfo ->
            if (!feedReply.isDeleted) {
                // Each setter receives the reply's own raw tag string, and empty or
                // whitespace-only strings are skipped.
                if (!Utility.isEmptyTrim(feedReply.tagfeeds)) {
                    feedReply.setTagFeeds(feedReply.tagfeeds)
                }
                if (!Utility.isEmptyTrim(feedReply.tagusers)) {
                    feedReply.setTagUsers(feedReply.tagusers)
                }
            }
            FeedReply(feedReply, userInfo)
        }
    }.doOnSuccess {
        // doOnSuccess runs only after both the reply and the user info have loaded, so the cache
        // is replaced on success and left untouched on error.
        feedRepository.replaceCachedFeedReply(parameter.feedIndex, it.feedReplyInfo, it.userInfo)
    }
}
