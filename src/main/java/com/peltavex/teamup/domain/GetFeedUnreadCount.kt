/*
 * Single-based use case that counts how many members of a feed group have not read a feed. It
 * reads the cached feed detail and turns its readers into a set of user indices. It then pairs
 * that set with the group's member indices and counts the members who are neither readers nor the
 * feed's writer.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.FeedRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

/**
 * Counts the feed group's members, the feed's writer left out, who have not read the feed.
 */
class GetFeedUnreadCount(
    private val feedRepository: FeedRepository
) : SingleUseCase<Int, GetFeedUnreadCount.Params> {

    /**
     * Both Singles must succeed, and an error from either fails the count. A null reads list
     * counts as no readers. Example: members [1,2,3,4], owner 1 and readers {2} give 2.
     */
    override fun execute(parameter: Params): Single<Int> =
        feedRepository.getCachedFeedDetailIfExist(parameter.feedIndex)
            .map { feed -> feed.reads.orEmpty().map { it.user }.toSet() }
            .zipWith(feedRepository.getFeedGroupUserIndices(parameter.feedGroupIndex))
            .map { (readers, members) ->
                members.count { it != parameter.feedOwnerIndex && it !in readers }
            }

    data class Params(
        val teamIndex: Long,
        val feedIndex: Long,
        val feedGroupIndex: Long,
        val feedOwnerIndex: Long
    )
}
