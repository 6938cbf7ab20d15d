/*
 * Builds the list of users who liked a reply in two chained steps: first the reply's likes are
 * fetched, then the team's simple profiles for the liking users are loaded. Each profile is merged
 * with its like time into one detail record. The total like count from the likes response is
 * carried over unchanged. Param.count and startIndex are not read by execute.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.feed.ReplyLikedUserDetail
import com.peltavex.teamup.domain.model.feed.ReplyLikedUserDetails
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.PositionStringUtil
import io.reactivex.Single
import javax.inject.Inject

class GetReplyLikedUserDetails@Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository
) : SingleUseCase<ReplyLikedUserDetails, GetReplyLikedUserDetails.Param> {

    class Param(
        val teamIndex: Long,
        val feedIndex: Long,
        val replyIndex: Long,
        val count: Int,
        val startIndex: Long? = null
    )

    override fun execute(parameter: Param): Single<ReplyLikedUserDetails> {
        return feedRepository.getReplyLikes(parameter.feedIndex, parameter.replyIndex)
                .flatMap { replyLikes ->
                    userRepository.getSimpleUserInfoList(parameter.teamIndex, replyLikes.likeList.map { it.user })
                            .map { it to replyLikes }
                }
                .map { (userInfoList, replyLikes) ->
                    ReplyLikedUserDetails(
                        // like times are taken by position, matching the order of the requested users
                        userInfoList.mapIndexed { i, userInfo ->
                            ReplyLikedUserDetail(
                                teamIndex = parameter.teamIndex,
                                userIndex = userInfo.id,
                                profileImage = userInfo.profileImage,
                                positionName = PositionStringUtil.getPositionString(userInfo.jobTitle, userInfo.jobPosition),
                                name = userInfo.name,
                                departmentName = userInfo.departmentName,
                                created = replyLikes.likeList[i].created
                            )
                        },
                        replyLikes.cnt
                    )
                }
    }
}
