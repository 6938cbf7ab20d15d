/*
 * Loads one feed's detail, either filtered by a searched keyword or with all of its components,
 * then fetches user info in one team-scoped request for the author, every liker and every reply
 * writer. That user map supplies the author's profile fields, the liked-user list and the
 * reply/user pairs inside a FeedDetail. processFeedDetail then runs on the feed and its replies,
 * and the same FeedDetail is emitted once that completes.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.feed.FeedDetail
import com.peltavex.teamup.domain.model.feed.FeedLikedUserSimple
import com.peltavex.teamup.domain.model.feed.FeedReply
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.Utility

import io.reactivex.Single

import javax.inject.Inject

class GetFeedDetail @Inject constructor(
        private val feedRepository: FeedRepository,
        private val userRepository: UserRepository
) : SingleUseCase<FeedDetail, GetFeedDetail.Param> {

    override fun execute(parameter: Param): Single<FeedDetail> {
        // A non-null searchedKeyword selects the keyword query, and a null one falls through to
        // the full-component query.
        return (// is keyword feed?
                parameter.searchedKeyword?.let {
                    feedRepository.getFeedDetailWithSearchKeyword(parameter.feedIndex, it)
                } ?: run {
                    feedRepository.getFeedDetailWithAllComponent(parameter.feedIndex)
                }).flatMap { feedInfo ->

                    val requestUserInfo = mutableListOf<Long>()
                    // The author comes first, and the list is not deduplicated, so a user who also
                    // liked or replied appears more than once.
                    requestUserInfo.add(feedInfo.user)
                    requestUserInfo.addAll(feedInfo.likes.map { it.user })
                    requestUserInfo.addAll(feedInfo.replies.map { it.user })

                    userRepository.getUserInfoMap(feedInfo.team, requestUserInfo).map { userInfoMap ->
                        val departmentKeys = mutableSetOf<Any?>()
                        departmentKeys.addAll(userInfoMap.map { it.value.departmentId })

                        // getValue throws when an id is missing from the returned map, which fails
                        // the whole Single instead of giving a partial detail.
                        val userInfo = userInfoMap.getValue(feedInfo.user)

                        val likedUsers = feedInfo.likes.mapNotNull {
                            val likedUserInfo = userInfoMap.getValue(it.user)
                            FeedLikedUserSimple(likedUserInfo.id, likedUserInfo.profileImage)
                        }

                        val replies = feedInfo.replies.map {
                            val replyUserInfo = userInfoMap.getValue(it.user)
                            // The tag setters run only when Utility.isEmptyTrim reports false for
                            // the stored tag string.
                            if (!Utility.isEmptyTrim(it.tagfeeds)) {
                                it.setTagFeeds(it.tagfeeds)
                            }
                            if (!Utility.isEmptyTrim(it.tagusers)) {
                                it.setTagUsers(it.tagusers)
                            }
                            FeedReply(it, replyUserInfo)
                        }

                        FeedDetail(feedInfo, userInfo.profileImage, userInfo.name, userInfo.departmentName, likedUsers, replies)
                    }
                }.flatMap {
                    // The Completable from processFeedDetail becomes a Single that emits the
                    // FeedDetail built above, so callers get it only after processing succeeds.
                    feedRepository.processFeedDetail(it.feedInfo, it.feedReplyUsers.map { feedReplyUser -> feedReplyUser.feedReplyInfo }, it.feedReplyUsers.map { feedReplyUser -> feedReplyUser.userInfo })
                            .toSingle { it }

                }
    }

    class Param(val teamIndex: Long, val feedIndex: Long, val searchedKeyword: String? = null)
}
