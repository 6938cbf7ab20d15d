/*
 * Serves a single FeedInfo by sending it as a one-element list to the list-based use case and
 * unwrapping the first result.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.domain.model.feed.FeedSimple
import io.reactivex.Single
import javax.inject.Inject

class GetFeedSimpleByFeedInfo @Inject constructor(
        private val getFeedDetailsByFeedInfoList: GetFeedSimplesByFeedInfoList
) : SingleUseCase<FeedSimple, GetFeedSimpleByFeedInfo.Param> {
    class Param(
            val teamIndex: Long,
            val feedInfo: FeedInfo
    )

    override fun execute(parameter: Param): Single<FeedSimple> = getFeedDetailsByFeedInfoList.execute(
            GetFeedSimplesByFeedInfoList.Param(parameter.teamIndex, listOf(parameter.feedInfo))
    ).map {
        /**
         * Index 0 exists because the list use case maps each input entry to exactly one output in
         * order.
         */
        it[0]
    }
}
