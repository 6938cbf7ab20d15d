/*
 * Use case that returns a page of a team's feeds as FeedInfo. The IGetFeeds entry point always
 * loads the recent list. The two-argument execute picks the repository call by FeedType and maps
 * every branch the same way.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.mapper.FeedInfoMapper
import com.peltavex.teamup.domain.note.IGetFeeds
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.ui.timeline.FeedType
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pages of the team timeline: all feeds, the user's own feeds or the bookmarked ones.
 */
class GetFeeds @Inject constructor(
    private val feedRepository: FeedRepository
) : IGetFeeds<GetFeeds.Param> {

    /**
     * The interface method takes no feed type, so it uses RECENT.
     */
    override fun execute(parameter: Param): Single<List<FeedInfo>> = execute(FeedType.RECENT, parameter)

    fun execute(feedType: FeedType, parameter: Param): Single<List<FeedInfo>> {
        val feeds = when (feedType) {
            // getFeeds takes the same eight arguments as in GetFeedsByGroup and GetFeedsByUser.
            // Those use cases put a group or user index where this call passes null.
            FeedType.RECENT -> feedRepository.getFeeds(parameter.count, parameter.way, parameter.teamIndex, null, null, null, null, null)
            // getFeedsWriting takes the team first, unlike the other two calls, which start with
            // count and way.
            FeedType.WRITING -> feedRepository.getFeedsWriting(parameter.teamIndex, parameter.count, parameter.way)
            FeedType.BOOKMARK -> feedRepository.getFeedBookmark(parameter.count, parameter.way, parameter.teamIndex, null, null, null, null, null)
        }
        // Every branch goes through the same FeedInfoMapper step, so each feed type emits the same
        // result type.
        return feeds.map { FeedInfoMapper.map(it) }
    }

    data class Param(val teamIndex: Long, val count: Int, override val way: Way) : IGetFeeds.IParam
}
