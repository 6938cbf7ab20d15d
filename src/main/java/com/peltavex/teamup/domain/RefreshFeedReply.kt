/*
 * Reloads one feed reply, either full content or the normal form, then fetches the author's simple
 * user info for the team, and finally writes both into the feed cache. The Completable carries no
 * value. Any failure in the reply fetch, the user lookup or the cache write errors it.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.Utility
import io.reactivex.Completable

class RefreshFeedReply(
        val feedRepository: FeedRepository,
        val userRepository: UserRepository,
        val departmentRepository: DepartmentRepository
) : CompletableUseCase<RefreshFeedReply.Param> {

    override fun execute(parameter: Param): Completable {
        return (if (parameter.fullContent) {
            feedRepository.getFullContentReply(parameter.feedIndex, parameter.replyIndex)
        } else {
            feedRepository.getReply(parameter.feedIndex, parameter.replyIndex)
        })
                .flatMap {feedReply ->
                    userRepository.getSimpleUserInfo(parameter.teamIndex, feedReply.user)
                            .map { userInfo ->

                                if (!feedReply.isDeleted) {
                                    // Tag strings are passed back to their setters only for
                                    // replies that are not deleted and whose tag text is not blank
                                    // according to Utility.isEmptyTrim.
                                    if (Utility.isEmptyTrim(feedReply.tagfeeds).not()) {
                                        feedReply.setTagFeeds(feedReply.tagfeeds)
                                    }
                                    if (Utility.isEmptyTrim(feedReply.tagusers).not()) {
                                        feedReply.setTagUsers(feedReply.tagusers)
                                    }
                                }

                                // The cache write sits inside map, so it runs only after both the
                                // reply and the user info have arrived.
                                feedRepository.replaceCachedFeedReply(parameter.feedIndex, feedReply, userInfo)
                                feedReply
                            }
                }
                .ignoreElement()
    }

    /**
     * fullContent picks getFullContentReply over getReply, and teamIndex is used only for the user
     * lookup.
     */
    class Param(val teamIndex: Long, val feedIndex: Long, val replyIndex: Long, val fullContent: Boolean)
}
