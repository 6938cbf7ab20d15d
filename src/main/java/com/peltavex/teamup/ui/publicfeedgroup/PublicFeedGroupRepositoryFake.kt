/*
 * Serves public feed group data from 100 randomly generated entries kept in memory, answering each
 * call as an RxJava Single. Successful list, count and subscription answers are delayed by 250 ms.
 * A list query filters by search word, cuts a page, then sorts and optionally reverses only that
 * page. Subscribe and unsubscribe share one toggle routine that rewrites the matching entry in
 * place, so later list, count and info calls see the changed state and user count.
 * getGroupExitCondition always returns an error.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.data.model.FeedGroupExitCondition
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.PublicFeedGroupCount
import com.peltavex.teamup.data.model.PublicFeedGroupInfo
import com.peltavex.teamup.data.model.SubscriptionResult
import com.peltavex.teamup.data.model.toThumbnailInfo
import com.peltavex.teamup.util.Logger

import io.reactivex.Single

import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.random.Random

class PublicFeedGroupRepositoryFake @Inject constructor() : PublicFeedGroupRepository {
    /**
     * Shared mutable store for every method; toggleSubscribe replaces entries in place, so changes
     * last for the object's lifetime.
     */
    private val dummy = arrayListOf<PublicFeedGroupInfo>()

    private val DELAY_TIME = 250L

    init {
        dummy.addAll(
            (1..100).map { String.format("dummy %3d", it) }.map {
                PublicFeedGroupInfo(
                    team = 1,
                    feedGroup = Random.nextLong(10, 100000),
                    groupName = it,
                    state = Random.nextInt(0, 2),
                    userCount = Random.nextInt(10, 100000),
                    feedCount = Random.nextInt(10, 100000),
                    description = if (Random.nextBoolean()) "안녕하세요~ $it 입니다" else "",
                    created = Random.nextLong(10, 100000),
                    thumbnail = null
                )
            }
        )
    }

    override fun getPublicFeedGroupList(
        teamIndex: Long,
        search: String?,
        count: Int,
        start: Int,
        order: PublicFeedGroupViewModel.SortOrder?,
        reverse: Int?
    ): Single<List<PublicFeedGroupInfo>> {

        // A null search keeps the full list; otherwise an item matches on its description or its
        // group name.
        val searched = search?.let { word ->
            dummy.filter {
                it.description.contains(word) || it.groupName.contains(word)
            }
        } ?: dummy

        // Paging runs before sorting, so order only rearranges the current page: start 90 and
        // count 20 on 100 items take indices 90 to 99 and then sort those ten.
        return searched.getSubList(start, start + count)
            .let { order?.let { curOrder -> it.sortedWith(curOrder.comparator) } ?: it }
            .let { if (reverse == 0) it else it.reversed() }
            .let {
                Single.just(it).delay(DELAY_TIME, TimeUnit.MILLISECONDS)
            }
    }

    override fun subscribePublicFeedGroup(feedGroup: Long): Single<SubscriptionResult> =
        toggleSubscribe(feedGroup, 1)

    override fun unsubscribePublicFeedGroup(feedGroup: Long): Single<SubscriptionResult> =
        toggleSubscribe(feedGroup, 0)

    override fun getGroupExitCondition(feedGroup: Long): Single<FeedGroupExitCondition> =
        Single.error(NotImplementedError("not implemented yet"))

    private fun <T> List<T>.getSubList(start: Int, end: Int): List<T> {
        return try {
            // end is clamped to size; a start past size or below zero throws and yields an empty
            // list, so start 120 on 100 items gives no items.
            subList(start, if (end > size) size else end)
        } catch (e: Exception) {
            listOf()
        }
    }

    private fun toggleSubscribe(feedGroup: Long, state: Int): Single<SubscriptionResult> {
        // The new state is the opposite of the given one: 1 gives 0, and any other value gives 1.
        val newState = if (state == 1) {
            Logger.e("toggle subscribe to unsubscribe")
            0
        } else {
            Logger.e("toggle unsubscribe to subscribe")
            1
        }

        // the fake randomly fails about half of the requests
        return if (Random.nextBoolean()) {
            val index = dummy.indexOfFirst { it.feedGroup == feedGroup }
            if (index >= 0) {
                // Replaces the entry with a copy whose userCount moves down by one for state 0 or
                // up by one for state 1; the result then reads that updated entry.
                dummy[index] = dummy[index].copy(
                    state = newState,
                    userCount = dummy[index].userCount + if (newState == 0) -1 else 1
                )
                Single.just(SubscriptionResult(dummy[index].userCount, dummy[index].feedCount))
                    .delay(DELAY_TIME, TimeUnit.MILLISECONDS)
            } else {
                Single.error(NoSuchElementException("Cant not find $feedGroup from dummy data"))
            }
        } else {
            Single.error(Exception("Random value is not passed"))
        }
    }

    /**
     * Counts every entry and ignores teamIndex.
     */
    override fun getPublicGroupCount(teamIndex: Long): Single<PublicFeedGroupCount> =
        Single.just(PublicFeedGroupCount(dummy.size)).delay(DELAY_TIME, TimeUnit.MILLISECONDS)

    override fun getFeedGroupInfo(feedGroup: Long): Single<FeedGroupInfo> {
        // Copies the matching entry's fields into a new FeedGroupInfo; unlike the list, count and
        // subscription answers, this one is not delayed.
        return dummy.firstOrNull { item -> item.feedGroup == feedGroup }
            ?.let { publicGroup ->
                Single.just(FeedGroupInfo().also { item ->
                    item.feedgroup = publicGroup.feedGroup
                    item.thumbnail = publicGroup.thumbnail?.let { thumb ->
                        thumb.toThumbnailInfo()
                    }
                    item.groupname = publicGroup.groupName
                    item.description = publicGroup.description
                    item.feedCount =  publicGroup.feedCount
                    item.usercount = publicGroup.userCount
                })
            } ?: Single.error(NoSuchElementException("Cant not find $feedGroup from dummy data"))
    }
}
