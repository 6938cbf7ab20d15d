/*
 * Forwards each repository call to the matching RestApi endpoint and returns that endpoint's
 * Single as it is, with no caching or local state.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.model.FeedGroupExitCondition
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.PublicFeedGroupCount
import com.peltavex.teamup.data.model.PublicFeedGroupInfo
import com.peltavex.teamup.data.model.SubscriptionResult

import io.reactivex.Single

import javax.inject.Inject

class PublicFeedGroupRepositoryImpl @Inject constructor(val restApi: RestApi) : PublicFeedGroupRepository {

    override fun getPublicFeedGroupList(
        teamIndex: Long,
        search: String?,
        count: Int,
        start: Int,
        order: PublicFeedGroupViewModel.SortOrder?,
        reverse: Int?
    ): Single<List<PublicFeedGroupInfo>> = restApi.getPublicFeedGroups(teamIndex, count, start, search, order?.orderString, reverse)

    override fun subscribePublicFeedGroup(feedGroup: Long): Single<SubscriptionResult> =
        restApi.subscribePublicFeedGroup(feedGroup)

    override fun unsubscribePublicFeedGroup(feedGroup: Long): Single<SubscriptionResult> =
        restApi.unsubscribePublicFeedGroup(feedGroup)

    override fun getGroupExitCondition(feedGroup: Long): Single<FeedGroupExitCondition> =
        restApi.getFeedGroupExitCondition(feedGroup)

    override fun getPublicGroupCount(teamIndex: Long): Single<PublicFeedGroupCount> =
        restApi.getPublicFeedGroupCount(teamIndex)

    override fun getFeedGroupInfo(feedGroup: Long): Single<FeedGroupInfo> =
        restApi.getFeedGroup(feedGroup)
}
