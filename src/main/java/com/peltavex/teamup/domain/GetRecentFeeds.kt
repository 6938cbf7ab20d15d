/*
 * Wraps FeedRepository queries for a team's most recent feeds as Observables; execute forwards all
 * three Params fields, while the writing and bookmark variants use only teamIndex and count.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.repository.FeedRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetRecentFeeds @Inject constructor(
    private val feedRepository: FeedRepository
) : UseCase<List<FeedInfo>, GetRecentFeeds.Params> {
    data class Params(val teamIndex: Long, val count: Int, val useDisk: Boolean)

    override fun execute(parameter: Params): Observable<List<FeedInfo>> {
        return feedRepository.getRecentFeeds(parameter.teamIndex, parameter.count, parameter.useDisk)
    }

    fun executeWriting(parameter: GetRecentFeeds.Params): Observable<List<FeedInfo>> {
        // Params.useDisk is not read here; false is always passed, as in executeBookmark.
        return feedRepository.getRecentWriting(parameter.teamIndex, parameter.count, false)
    }

    fun executeBookmark(parameter: GetRecentFeeds.Params): Observable<List<FeedInfo>> {
        return feedRepository.getRecentBookmarkFeeds(parameter.teamIndex, parameter.count, false)
    }

}
