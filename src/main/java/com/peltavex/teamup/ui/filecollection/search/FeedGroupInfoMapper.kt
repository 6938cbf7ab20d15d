package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.TeamInfo

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The team is ignored; a missing index makes !! throw inside fromCallable, so the Single errors
 * instead of crashing.
 */
internal class FeedGroupInfoMapper(private val feedGroupIndex: Long) : Function<Pair<TeamInfo, ArrayList<FeedGroupInfo>>, Single<FeedGroupInfo>> {
    // Picks the feed group with the given index; fails if none matches.
    override fun apply(it: Pair<TeamInfo, ArrayList<FeedGroupInfo>>): Single<FeedGroupInfo> =
        Single.fromCallable { it.second.find { it.feedgroup == feedGroupIndex }!! }
}
