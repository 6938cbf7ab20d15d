/*
 * Fetches one set of likes for a feed, looks up simple user info for every liking user in the
 * team, and combines the result. It returns each user's id and profile image together with the
 * like count and liked flag from the likes response.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.feed.FeedLikedUserSimple
import com.peltavex.teamup.domain.model.feed.FeedLikedUserSimples
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single

class GetFeedLikedUsers constructor(
        private val feedRepository: FeedRepository,
        private val userRepository: UserRepository
) : SingleUseCase<FeedLikedUserSimples, GetFeedLikedUsers.Param> {
    class Param(
            val teamIndex: Long,
            val feedIndex: Long,
            val count: Int,
            val startIndex: Long? = null
    )

    /**
     * When startIndex is null, the two-argument overload is used, so no start position is passed
     * to the repository.
     */
    override fun execute(parameter: Param): Single<FeedLikedUserSimples> = if (parameter.startIndex != null) {
        feedRepository.getFeedLikes(parameter.feedIndex, parameter.count, parameter.startIndex)
    } else {
        feedRepository.getFeedLikes(parameter.feedIndex, parameter.count)
    }.flatMap { likes ->
        userRepository.getSimpleUserInfoList(parameter.teamIndex, likes.likeList.map { it.user })
                .map { it to likes }
    }.map { items ->
        val likedUsers = items.first.map { FeedLikedUserSimple(it.id, it.profileImage) }
        // The count and liked flag come from the likes response itself, not from the size of the
        // resolved user list.
        FeedLikedUserSimples(
                likedUsers,
                items.second.cnt,
                items.second.liked
        )
    }
}
