/*
 * Builds the bookmark screen model for one team as a single Rx chain. The team's feed groups from
 * the network and the bookmark folders are fetched together. One team-name lookup then sets
 * teamname in place on every item of both. Only after that are the fixed feed group ids fetched
 * and matched against the team's list, so the sort by team name sees the filled names.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.repository.FeedGroupRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.feedgroup.FeedGroupBookmarkModel
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetBookmarkFeedGroups @Inject
constructor(private val feedGroupRepository: FeedGroupRepository,
            private val teamRepository: TeamRepository) : SingleUseCase<FeedGroupBookmarkModel, GetBookmarkFeedGroups.Param> {

    override fun execute(parameter: Param): Single<FeedGroupBookmarkModel> {
        return feedGroupRepository.getFeedGroupsFromNetwork(parameter.teamIndex)
                .zipWith(feedGroupRepository.getFeedGroupBookmarks())
                .flatMap { t ->
                    val allFeedGroups = t.first
                    val bookmarkFeedGroups = t.second
                    // Team values from both sources are gathered without removing duplicates, so
                    // one lookup covers every item.
                    val feedgroupIndices = allFeedGroups
                            .map { it.team }
                            .plus(bookmarkFeedGroups.values.flatten().map { it.team })

                    return@flatMap teamRepository.getTeamNameMap(feedgroupIndices)
                            .map { teamNameMap ->
                                allFeedGroups.forEach {
                                    // A team missing from the map gets an empty name rather than
                                    // null, and empty names sort first in the fixed list.
                                    it.teamname = teamNameMap[it.team] ?: ""
                                }

                                bookmarkFeedGroups.values.forEach {
                                    it.forEach {
                                        it.teamname = teamNameMap[it.team] ?: ""
                                    }
                                }

                                return@map allFeedGroups to bookmarkFeedGroups
                            }

                }
                .flatMap { t ->
                    return@flatMap feedGroupRepository.getRemoteAllFixedFeedGroups()
                            .map {
                                return@map createFeedGroupBookmarkModel(t.first, t.second, it)
                            }
                }
    }

    private fun createFeedGroupBookmarkModel(allFeedGroups: List<FeedGroupInfo>,
                                             bookmarkFeedGroups: LinkedHashMap<FeedGroupBookmarkFolder, List<FeedGroupInfo>>,
                                             fixedFeedGroupsIds: List<Long>): FeedGroupBookmarkModel {

        // Keyed by feedgroup id; if two items share an id, the later one in the list wins.
        val allFeedGroupsMap = mutableMapOf<Long, FeedGroupInfo>()
        allFeedGroups.forEach {
            allFeedGroupsMap[it.feedgroup] = it
        }

        // Fixed ids with no match in this team's feed groups are dropped, e.g. ids [5, 9] with
        // only 5 present yield one item; the rest are ordered by teamname, ties broken by
        // groupname.
        val fixedFeedGroups = fixedFeedGroupsIds.mapNotNull { id ->
            allFeedGroupsMap[id]
        }.sortedWith(compareBy({ it.teamname }, { it.groupname })).toMutableList()

        return FeedGroupBookmarkModel(bookmarkFeedGroups, fixedFeedGroups)
    }

    class Param(val teamIndex: Long)

    data class FeedGroupContainer(val teamNameMap: Map<Long, String>,
                                  val allFeedGroups: List<FeedGroupInfo>,
                                  val bookmarkFeedGroups: LinkedHashMap<FeedGroupBookmarkFolder, List<FeedGroupInfo>>)
}
