/*
 * Declares the data source for public feed groups, with every call returning an RxJava Single. It
 * covers a group count per team, a paged and searchable group list, group details, the exit
 * condition, and subscribe and unsubscribe calls keyed by feedGroup id.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.data.model.FeedGroupExitCondition
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.PublicFeedGroupCount
import com.peltavex.teamup.data.model.PublicFeedGroupInfo
import com.peltavex.teamup.data.model.SubscriptionResult

import io.reactivex.Single

interface PublicFeedGroupRepository {
    fun getPublicGroupCount(teamIndex: Long): Single<PublicFeedGroupCount>

    /**
     * The defaults ask for 20 groups from offset 0, with no search and no sort order.
     */
    fun getPublicFeedGroupList(
        teamIndex: Long,
        search: String? = null,
        count: Int = 20,
        start: Int = 0,
        order: PublicFeedGroupViewModel.SortOrder? = null,
        reverse: Int? = 0
    ): Single<List<PublicFeedGroupInfo>>

    fun getFeedGroupInfo(feedGroup: Long): Single<FeedGroupInfo>

    fun getGroupExitCondition(feedGroup: Long): Single<FeedGroupExitCondition>

    fun subscribePublicFeedGroup(feedGroup: Long): Single<SubscriptionResult>

    fun unsubscribePublicFeedGroup(feedGroup: Long): Single<SubscriptionResult>
}
