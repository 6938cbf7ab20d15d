/*
 * Use case for pages of feeds that one user wrote in a team. It passes both the team index and the
 * user index to getFeeds, then maps the result with FeedInfoMapper.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.mapper.FeedInfoMapper
import com.peltavex.teamup.domain.note.IGetFeeds
import com.peltavex.teamup.repository.FeedRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pages of the feeds one user wrote in a team.
 */
class GetFeedsByUser @Inject constructor(
    private val feedRepository: FeedRepository
) : IGetFeeds<GetFeedsByUser.Param> {

    /**
     * The team index goes in the third slot and the user index in the fifth. This is the same call
     * GetFeeds makes for the recent list, but with the user filled in.
     */
    override fun execute(parameter: Param): Single<List<FeedInfo>> =
        feedRepository.getFeeds(parameter.count, parameter.way, parameter.teamIndex, null, parameter.userIndex, null, null, null)
            .map { FeedInfoMapper.map(it) }

    /**
     * way overrides IGetFeeds.IParam's property, like the other feed Param classes.
     */
    data class Param(val count: Int, override val way: Way, val teamIndex: Long, val userIndex: Long) : IGetFeeds.IParam
}
