/*
 * Fetches one feed reply, looks up its author's simple user info within the team, and stores the
 * reply together with that user in the feed cache. The work runs as one chain: getReply, then
 * getSimpleUserInfo, then a map step that re-applies tag fields and writes the cache. The reply
 * value is discarded at the end, so callers only learn whether the whole chain succeeded or
 * failed.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.Utility

import io.reactivex.Completable

class AddFeedReply(
    val feedRepository: FeedRepository,
    val userRepository: UserRepository,
    val departmentRepository: DepartmentRepository
) : CompletableUseCase<AddFeedReply.Param> {

    class Param(
        val teamIndex: Long,
        val feedIndex: Long,
        val replyIndex: Long
    )

    override fun execute(parameter: Param): Completable {
        return feedRepository.getReply(parameter.feedIndex, parameter.replyIndex)
            .flatMap { feedReplyInfo ->
                userRepository.getSimpleUserInfo(parameter.teamIndex, feedReplyInfo.user)
                    .map { userInfo ->
                        if (!feedReplyInfo.isDeleted) {
                            // Only non-deleted replies with a non-blank tag string have it
                            // re-applied through setTagFeeds; empty or whitespace-only values are
                            // left untouched.
                            if (!Utility.isEmptyTrim(feedReplyInfo.tagfeeds)) {
                                feedReplyInfo.setTagFeeds(feedReplyInfo.tagfeeds)
                            }

                            if (!Utility.isEmptyTrim(feedReplyInfo.tagusers)) {
                                feedReplyInfo.setTagUsers(feedReplyInfo.tagusers)
                            }
                        }

                        // The cache write is a side effect inside map; if either lookup fails, the
                        // error ends the chain before this point and nothing is cached.
                        feedRepository.addCacheFeedReply(parameter.feedIndex, feedReplyInfo, userInfo)
                        // Returned only to keep the Single's element type; ignoreElement drops it.
                        feedReplyInfo
                    }
            }
            .ignoreElement()
    }
}
