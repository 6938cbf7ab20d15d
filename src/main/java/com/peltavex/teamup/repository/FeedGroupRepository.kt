/*
 * Loads feed groups, fixed feed groups, licenses and bookmarks from the REST API and keeps the
 * database in step with them. Single-item reads try the database first and fall back to the
 * network. Network results are written to the database, thumbnails included, before they reach the
 * caller. Fetches are lazy Rx streams, so nothing happens until they are subscribed.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder
import com.peltavex.teamup.data.model.FeedGroupExitCondition
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.SubscriptionResult
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.TeamLicenseInfo
import com.peltavex.teamup.data.model.toThumbnailInfo
import com.peltavex.teamup.util.comparator.FeedGroupAscComparator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Collections
import javax.inject.Inject
import retrofit2.HttpException

class FeedGroupRepository @Inject constructor(
    private val api: RestApi,
    private val db: EstDatabase
) {
    fun getFeedGroupFromLocalOrRemote(feedGroupIndex: Long): Single<FeedGroupInfo> {
        // Maybe.fromCallable completes empty when the database returns null, which is what
        // triggers the network fallback.
        return Maybe.fromCallable { db.getFeedGroup(feedGroupIndex) }
            .switchIfEmpty(getFeedGroupFromNetwork(feedGroupIndex))
            .doOnSuccess { feedGroupInfo ->
                feedGroupInfo.thumbnail = db.getFeedGroupThumb(feedGroupInfo.team, feedGroupInfo.feedgroup)
                // This step runs for either source, so a network result's thumbnail is replaced by
                // whatever the database now holds for that team and feed group.
                feedGroupInfo.teamname = db.getTeamName(feedGroupInfo.team)
            }
    }

    fun putFeedGroupToLocal(feedGroupInfo: FeedGroupInfo): Completable {
        return Completable.fromCallable { db.insertFeedGroups(listOf(feedGroupInfo)) }
    }

    fun getFeedGroupFromNetwork(feedGroupIndex: Long): Single<FeedGroupInfo> {
        return api.getFeedGroupWithPins(feedGroupIndex)
            .doOnSuccess { feedGroupInfo ->
                db.insertFeedGroups(listOf(feedGroupInfo))
                // Only non-null thumbnails are stored, so a missing one leaves any earlier stored
                // thumbnail in place.
                if (feedGroupInfo.thumbnail != null) {
                    db.insertFeedGroupThumb(feedGroupInfo.team, feedGroupInfo.feedgroup, feedGroupInfo.thumbnail)
                }
            }
            .doOnSuccess { feedGroupInfo ->
                feedGroupInfo.teamname = db.getTeamName(feedGroupInfo.team)
            }
    }

    fun getRemoteAllFixedFeedGroups(): Single<List<Long>> {
        return api.allFixedFeedGroups
            .doOnSuccess { feedGroupIndices ->
                db.removeAllFixedFeedGroups()
                // The whole stored set is cleared and then replaced, but only when the request
                // succeeds.
                db.insertAllFixedFeedGroups(feedGroupIndices)
            }
    }

    fun getTeamFeedsFromLocal(teamIndex: Long): Maybe<Pair<TeamInfo, ArrayList<FeedGroupInfo>>> {
        // A null team makes this Single fail, because RxJava 2 rejects null from fromCallable,
        // rather than completing empty.
        return Single.fromCallable { db.getTeam(teamIndex) }
            .flatMapMaybe { teamInfo ->
                getFeedGroupsFromLocal(teamInfo)
                    .map { Pair(teamInfo, it) }
            }
    }

    fun getFeedGroupsFromNetwork(teamIndex: Long): Single<List<FeedGroupInfo>> {
        return api.getFeedGroups(teamIndex)
            .doOnSuccess { feedGroups ->
                Collections.sort(feedGroups, FeedGroupAscComparator())
                // The team's stored groups are dropped before the insert, so deleted groups do not
                // linger locally.
                db.removeFeedGroups(teamIndex)
                db.insertFeedGroups(feedGroups)
                feedGroups.filter { it.thumbnail != null }.forEach { feedGroup ->
                    db.insertFeedGroupThumb(feedGroup.team, feedGroup.feedgroup, feedGroup.thumbnail)
                }
            }
            .onErrorReturnItem(ArrayList<FeedGroupInfo>())
    }

    private fun getFeedGroupsFromLocal(team: TeamInfo): Maybe<ArrayList<FeedGroupInfo>> {
        return Maybe.fromCallable { db.getFeedGroups(team.index) }
            .doOnSuccess { feedGroups ->
                feedGroups.forEach { it.thumbnail = db.getFeedGroupThumb(it.team, it.feedgroup) }
            }.map { ArrayList(it) }.doOnSuccess { Collections.sort(it, FeedGroupAscComparator()) }
    }

    private fun getTeamLicense(team: TeamInfo): Single<TeamLicenseInfo> {
        return api.getTeamLicense(team.index)
            .doOnSuccess { licenseInfo ->
                team.licenseInfo = licenseInfo
                db.updateTeamLicense(licenseInfo)
            }.onErrorReturn { throwable ->
                if (throwable is HttpException) {
                    TeamLicenseInfo()
                } else {
                    throw throwable
                }
            }
    }

    /**
     * These three calls go straight to the API, with no local caching.
     */
    fun subscribeFeedGroup(feedGroup: Long): Single<SubscriptionResult> = api.subscribePublicFeedGroup(feedGroup)

    fun checkUnsubscribeCondition(feedGroup: Long): Single<FeedGroupExitCondition> = api.getFeedGroupExitCondition(feedGroup)

    fun unsubscribeFeedGroup(feedGroup: Long): Single<SubscriptionResult> = api.unsubscribePublicFeedGroup(feedGroup)

    fun getFeedGroupBookmarks(): Single<LinkedHashMap<FeedGroupBookmarkFolder, List<FeedGroupInfo>>> {
        return api.getFeedGroupBookmarks().map { feedGroupBookmarks ->
            val tagList = feedGroupBookmarks.tagList
            // LinkedHashMap keeps the folders in the order the tags arrive.
            val folderMap = LinkedHashMap<FeedGroupBookmarkFolder, List<FeedGroupInfo>>()

            for(tag in tagList) {
                val tagName = tag.tag
                val feedGroupInfoList = arrayListOf<FeedGroupInfo>()
                for (content in tag.feedGroups) {
                    // The thumbnail is converted only when present, and otherwise null is passed.
                    val feedGroupInfo = FeedGroupInfo(content, content.thumbnail?.toThumbnailInfo())
                    // Every entry built from bookmarks gets star set to 1.
                    feedGroupInfo.star = 1
                    feedGroupInfoList.add(feedGroupInfo)
                }
                val feedGroupBookmarkFolder = FeedGroupBookmarkFolder(tagName, false)
                folderMap[feedGroupBookmarkFolder] = feedGroupInfoList
            }

            folderMap
        }
    }

    fun postFeedGroupBookmarks(json: String): Completable = api.postFeedGroupBookmarks(json)
}
