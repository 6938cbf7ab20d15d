/*
 * Wraps the feed REST endpoints (feeds, replies, likes, bookmarks, tags and feed groups) and keeps
 * two in-memory caches keyed by feed index, one for feed details and one for sorted reply lists.
 * processFeedDetail fills both caches. After that, the getCached* methods, getFeedReplyCount and
 * the like lookups read the reply lists, and the add, replace and remove methods edit them in
 * place. Reply queries return empty lists until processFeedDetail or addCacheFeedReply has run for
 * that feed. Most other methods pass straight through to RestApi, and list calls first turn a Way
 * into request parameters through WayEntityMapper.
 */
package com.peltavex.teamup.repository

import androidx.collection.LongSparseArray
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.peltavex.teamup.api.retrofit.response.BookmarkResponse
import com.peltavex.teamup.api.retrofit.response.FeedFeedTag
import com.peltavex.teamup.api.retrofit.response.PostFeedResult
import com.peltavex.teamup.data.base.WayEntityMapper
import com.peltavex.teamup.data.model.CachedFeedReplyInfo
import com.peltavex.teamup.data.model.FeedGroup
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.FeedGroupUserInfo
import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.data.model.FeedReplyInfo
import com.peltavex.teamup.data.model.Likes
import com.peltavex.teamup.data.model.ReplySuccess
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.mapper.FeedInfoMapper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedRepository @Inject constructor(private val api: RestApi,
                                         myProfileRepository: MyProfileRepository) {

    /**
     * Resolved synchronously on first access and then reused for the life of this singleton;
     * callers read it inside Single.fromCallable, so the lookup runs at subscription rather than
     * at call time.
     */
    private val myIndex by lazy {
        myProfileRepository.getMyIndexSync()
    }
    /**
     * Per-feed reply lists kept in CachedFeedReplyInfo's natural order; removeReplyInMemory
     * inspects only the immediate neighbours, so it depends on a child appearing directly after
     * its parent in that order.
     */
    private val cachedReplies: LongSparseArray<MutableList<CachedFeedReplyInfo>> = LongSparseArray()
    /**
     * Filled only by processFeedDetail; nothing in this class removes entries, including
     * deleteFeed.
     */
    private val cachedFeeds: LongSparseArray<FeedInfo> = LongSparseArray()

    /**
     * Maybe.fromCallable completes empty when the lookup returns null, and only then does
     * concatWith subscribe to the network call; on a hit, firstOrError takes the cached value and
     * the request is never made. A network result is not written back into the cache here.
     */
    fun getCachedFeedDetailIfExist(feedIndex: Long): Single<FeedInfo> {
        return Maybe.fromCallable<FeedInfo> { cachedFeeds.get(feedIndex) }
                .concatWith(getFeedDetailWithAllComponent(feedIndex).toMaybe())
                .firstOrError()
    }

    fun getFeedDetailWithSearchKeyword(feedIndex: Long, keyword: String): Single<FeedInfo> {
        return api.getFeedDetailWithSearch(feedIndex, keyword).map {
            // Overwrites the response's feed field with the requested index, so that
            // processFeedDetail later caches the detail under the same key the caller used.
            it.feed = feedIndex
            it
        }
    }

    fun getFeedDetailWithAllComponent(feedIndex: Long): Single<FeedInfo> {
        // Same stamping of the requested index as the search variant, so the cache key in
        // processFeedDetail matches the request.
        return api.getFeedDetail(feedIndex).map {
            it.feed = feedIndex
            it
        }
    }

    /**
     * feedReplyUserList is paired with feedReplyInfoList by position, so it must be at least as
     * long and non-null at each used index. Otherwise the !! or the indexing throws inside
     * doOnComplete, and the Completable fails without caching the replies.
     */
    fun processFeedDetail(
            feed: FeedInfo,
            feedReplyInfoList: List<FeedReplyInfo>,
            feedReplyUserList: List<SimpleUserInfo?>
    ): Completable {
        // Runs eagerly when this method is called, even if the returned Completable is never
        // subscribed, while the reply list is stored only after subscription.
        cachedFeeds.put(feed.feed, feed)

        val processingFeedMarkup =
                if (feed.type == FeedInfo.TYPE_MARKUP) {
                    // Mutates the same instance already stored in cachedFeeds, so cached readers
                    // see the markup body too; if the markup fetch fails, the error skips the
                    // reply caching below.
                    getFeedMarkup(feed.feed).doOnSuccess { feed.bodyContent = it }
                            .map { feed }
                            .ignoreElement()
                } else {
                    Completable.complete()
                }

        return processingFeedMarkup
                .doOnComplete {
                    val cachedFeedReplyInfoList = feedReplyInfoList.mapIndexed { index, feedReplyInfo ->
                        CachedFeedReplyInfo(feedReplyInfo, feedReplyUserList[index]!!)
                    }
                            .toMutableList()
                    // Sorting keeps the ordering invariant that the slicing and removal logic rely
                    // on.
                    cachedFeedReplyInfoList.sort()
                    // Replaces any earlier list for this feed rather than merging into it.
                    cachedReplies.put(feed.feed, cachedFeedReplyInfoList)
                }
    }

    fun getCachedRecentReplies(feedIndex: Long, replyCount: Int): Single<List<CachedFeedReplyInfo>> {
        // Single.just evaluates the lookup at call time, not at subscription; a feed with no cache
        // entry yields an empty list, and that default is not stored.
        return Single.just(cachedReplies[feedIndex, ArrayList()])
                .map { replies ->
                    sliceRepliesFromLast(replies, replyCount)
                }
    }

    fun getCachedRepliesAfter(feedIndex: Long, startReply: Long): Single<List<CachedFeedReplyInfo>> {
        return getCachedRepliesAfter(feedIndex, startReply, 0)
    }

    fun getCachedRepliesAfter(feedIndex: Long, startReply: Long, beforeCount: Int): Single<List<CachedFeedReplyInfo>> {
        return Single.just(cachedReplies[feedIndex, ArrayList()])
                .map { replies ->
                    sliceRepliesAfterIndex(replies, feedIndex, startReply, beforeCount)
                }
    }

    /**
     * Takes the last replyCount items: with 25 replies and a count of 10, startIndex is 15 and
     * items 15..24 are returned; with a count of 30, startIndex -5 is coerced to 0 and all 25 are
     * returned.
     */
    private fun <T> sliceRepliesFromLast(replies: List<T>, replyCount: Int): List<T> {
        val endIndex = replies.size
        val startIndex = endIndex - replyCount
        // Copying keeps callers from holding a subList view backed by the mutable cached list.
        return ArrayList(replies.subList(startIndex.coerceAtLeast(0), endIndex))
    }

    private fun <T> sliceRepliesAfterIndex(replies: List<T>, feedIndex: Long, startReply: Long, beforeCount: Int): List<T> {
        // Searches cachedReplies by feedIndex again rather than the passed list; for an uncached
        // feed both sides are empty and the result is -1.
        val replyPosition = replyPosition(feedIndex, startReply)
        return if (replyPosition == -1) {
            //If the start index not found, return latest

            sliceRepliesFromLast(replies, 10)
        } else {
            // Starts beforeCount items ahead of the found reply and runs to the end: a reply at
            // position 7 with beforeCount 3 returns positions 4 onward, and beforeCount 0 starts
            // at the reply itself.
            ArrayList(replies.subList((replyPosition - beforeCount).coerceAtLeast(0), replies.size))
        }
    }

    private fun getFeedMarkup(feedIndex: Long): Single<String> {
        return api.getFeedMarkup(feedIndex)
    }

    fun getFeedGroup(feedGroupIndex: Long): Single<FeedGroupInfo> {
        return api.getFeedGroup(feedGroupIndex)
    }

    fun getFeedGroupWithPins(feedGroupIndex: Long): Single<FeedGroupInfo> {
        return api.getFeedGroupWithPins(feedGroupIndex)
    }

    fun getFeedGroupUserInfoList(feedIndex: Long): Single<List<FeedGroupUserInfo>> {
        return api.getFeedGroupUsers(feedIndex)
    }

    fun getFeedGroupUserInfoList(feedIndex: Long, memberType: Long): Single<List<FeedGroupUserInfo>> {
        return api.getFeedGroupUsers(feedIndex, memberType)
    }

    @JvmOverloads
    fun getFeedGroupUserIndices(feedIndex: Long, memberType: Long = 0L): Single<List<Long>> {
        return api.getFeedGroupUsers(feedIndex, memberType)
                .map { list -> list.map { it.user } }
    }

    fun getLightWeightFeed(feedIndex: Long): Single<FeedInfo> {
        // Asking for one feed after index feedIndex - 1 targets feedIndex through the paging
        // endpoint; firstOrError signals NoSuchElementException when the page comes back empty.
        val (way, start) = WayEntityMapper.wayToRequestParam(Way.After(feedIndex - 1))

        return api.getFeeds(1, way, start, null, null, null, null, null, null)
                .flatMapObservable { Observable.fromIterable(it) }
                .firstOrError()
    }

    fun getFeedReplyCount(feedIndex: Long): Single<Int> {
        // Counts only cached replies, so an uncached feed reports 0 and no request is made.
        return Single.fromCallable {
            val list = cachedReplies[feedIndex]
            list?.size ?: 0
        }
    }

    fun deleteReply(feedIndex: Long, replyIndex: Long): Completable {
        // The cached list changes only after the server confirms the deletion; a failed call
        // leaves the cache untouched.
        return api.deleteReply(replyIndex)
                .doOnComplete { removeReplyInMemory(feedIndex, replyIndex) }
    }

    fun changeFeedBookmark(teamIndex: Long, feedIndex: Long, book: Boolean): Single<BookmarkResponse> {
        return api.changeFeedBookmark(teamIndex, feedIndex, book)
    }

    fun postFeed(
            feedGroup: Long,
            hasMarkup: Boolean,
            isForcePush: Boolean,
            content: String,
            tagUsers: List<Long>?,
            tagFeeds: List<Long>?,
            fileIds: List<String>?,
            vote: VoteCreationRequest?
    ): Single<PostFeedResult> {
        return api.postFeed(
                feedGroup,
                hasMarkup,
                isForcePush,
                content,
                tagUsers,
                tagFeeds,
                fileIds,
                vote
        )
    }

    fun postReply(
            feedIndex: Long,
            content: String,
            tagUsers: List<Long>,
            tagFeeds: List<Long>,
            parent: Long?,
            fileId: String?
    ): Single<ReplySuccess> {
        return api.postReply(feedIndex, content, tagUsers, tagFeeds, parent, fileId)
    }

    fun editFeed(
            feedIndex: Long,
            hasMarkUp: Boolean,
            content: String,
            tagUsers: List<Long>,
            tagFeeds: List<Long>,
            attachFiles: List<String>): Completable {
        return api.editFeed(feedIndex, hasMarkUp, content, tagUsers, tagFeeds, attachFiles)
    }

    fun editReply(
            replyIndex: Long,
            content: String,
            tagUsers: List<Long>,
            tagFeeds: List<Long>): Completable {
        return api.editReply(
                replyIndex,
                content,
                tagUsers,
                tagFeeds,
                null
        )
    }

    fun editReplyWithFile(
            replyIndex: Long,
            content: String,
            tagUsers: List<Long>,
            tagFeeds: List<Long>,
            fileIdList: List<String>): Completable {
        return api.editReply(
                replyIndex,
                content,
                tagUsers,
                tagFeeds,
                fileIdList
        )
    }

    fun getFeedLikes(feedIndex: Long, count: Int): Single<Likes> {
        return api.getFeedLikes(feedIndex, count)
    }

    fun getFeedLikes(feedIndex: Long, count: Int, start: Long): Single<Likes> {
        return api.getFeedLikes(feedIndex, count, start)
    }

    /**
     * On success, copies the returned count and liked flag onto the cached reply so that cached
     * lists show current like state; this does nothing if the feed or reply isn't cached.
     */
    fun getReplyLikes(feedIndex: Long, replyIndex: Long, count: Int? = null, start: Long? = null): Single<Likes> {
        return api.getReplyLikes(replyIndex, count, start)
                .doOnSuccess {
                    findReplyInMemory(feedIndex, replyIndex)
                            ?.feedReplyInfo
                            ?.apply {
                                likeCount = it.cnt
                                liked = it.liked
                            }
                }
    }

    fun getReplyLikeCount(feedIndex: Long, replyIndex: Long): Single<Likes> {
        // Requests a page of one like and uses the response's total count and liked flag to
        // refresh the cached reply, like getReplyLikes does.
        return api.getReplyLikes(replyIndex, 1)
                .doOnSuccess {
                    findReplyInMemory(feedIndex, replyIndex)
                            ?.feedReplyInfo
                            ?.apply {
                                likeCount = it.cnt
                                liked = it.liked
                            }
                }
    }

    /**
     * Updates only the server; no cached feed or reply is changed here.
     */
    fun changeFeedLike(feedIndex: Long, like: Boolean): Completable {
        return (if (like) api.likeFeed(feedIndex)
        else {
            api.unlikeFeed(feedIndex)
        })
    }

    fun changeReplyLike(replyIndex: Long, like: Boolean): Completable {
        return (if (like) api.likeReply(replyIndex)
        else {
            api.unlikeReply(replyIndex)
        })
    }

    fun getTagUsers(teamIndex: Long, feedGroupIndex: Long, count: Int, start: Int, searchKeyword: String?): Single<List<TagUserInfo>> {
        return api.getTagUsers(feedGroupIndex, count, start, searchKeyword)
    }

    fun getTagFeeds(teamIndex: Long, count: Int, start: Int, searchingFeedIndex: Long): Single<List<FeedFeedTag>> {
        return api.getTagFeeds(teamIndex, count, start, searchingFeedIndex)
    }

    fun deleteFeed(feedIndex: Long): Completable {
        return api.deleteFeed(feedIndex)
    }

    fun getReply(feedIndex: Long, replyIndex: Long): Single<FeedReplyInfo> {
        return api.getReply(feedIndex, replyIndex, false)
    }

    /**
     * Replaces only the first entry with the same reply index and carries the old entry's
     * containSearch flag over to the new info; nothing happens if the feed or reply isn't cached.
     */
    fun replaceCachedFeedReply(feedIndex: Long, feedReplyInfo: FeedReplyInfo, feedReplyUser: SimpleUserInfo) {
        val replies = cachedReplies[feedIndex]
        if (replies != null) {
            for (index in replies.indices) {
                if (replies[index].feedReplyInfo.reply == feedReplyInfo.reply) {
                    feedReplyInfo.containSearch = replies[index].feedReplyInfo.containSearch
                    replies[index] = CachedFeedReplyInfo(feedReplyInfo, feedReplyUser)
                    break
                }
            }
        }
    }

    /**
     * Creates the feed's list on the first cached reply; otherwise appends and re-sorts so that
     * the ordering invariant still holds.
     */
    fun addCacheFeedReply(feedIndex: Long, feedReplyInfo: FeedReplyInfo, feedReplyUser: SimpleUserInfo) {
        val replies = cachedReplies[feedIndex]
        val newlyAddedReply = CachedFeedReplyInfo(feedReplyInfo, feedReplyUser)
        if (replies == null) {
            cachedReplies.put(feedIndex, mutableListOf(newlyAddedReply))
        } else {
            replies.add(newlyAddedReply)
            replies.sort()
        }
    }

    fun getFullContentReply(feedIndex: Long, replyIndex: Long): Single<FeedReplyInfo> {
        return api.getReply(feedIndex, replyIndex, true)
    }

    /**
     * Linear scan returning the cached wrapper; callers mutate its feedReplyInfo in place.
     */
    private fun findReplyInMemory(feedIndex: Long, replyIndex: Long): CachedFeedReplyInfo? {
        val replies = cachedReplies[feedIndex]
        if (replies != null) {
            for (index in replies.indices) {
                if (replies[index].feedReplyInfo.reply == replyIndex) {
                    return replies[index]
                }
            }
        }

        return null
    }

    /**
     * Returns -1 when the feed has no cached list or the reply isn't in it; sliceRepliesAfterIndex
     * treats -1 as "return the latest".
     */
    private fun replyPosition(feedIndex: Long, replyIndex: Long): Int {
        val replies = cachedReplies[feedIndex]

        if (replies != null) {
            for (index in replies.indices) {
                if (replies[index].feedReplyInfo.reply == replyIndex) {
                    return index
                }
            }
        }

        return -1
    }

    /**
     * Walks the list tracking the previous and next neighbours. A child reply is removed, and its
     * parent is removed too when the parent is the immediate predecessor, is already a deleted
     * placeholder, and the next entry is not another of its children. For example, [P(deleted),
     * C1→P, R] becomes [R] after removing C1. A top-level reply with a child right after it
     * becomes a deleted placeholder; otherwise it is removed.
     */
    fun removeReplyInMemory(feedIndex: Long, replyIndex: Long) {
        val replies = cachedReplies[feedIndex]

        if (replies != null) {
            var prevReply: CachedFeedReplyInfo? = null
            for (index in replies.indices) {
                val reply = replies[index]
                val nextReply = if (index + 1 < replies.size) {
                    replies[index + 1]
                } else {
                    null
                }

                if (reply.feedReplyInfo.reply == replyIndex) {
                    if (reply.feedReplyInfo.hasParent()) {
                        //Remove the reply from the list

                        replies.remove(reply)
                        if (prevReply != null &&
                                reply.feedReplyInfo.parent == prevReply.feedReplyInfo.reply &&
                                prevReply.feedReplyInfo.isDeleted &&
                                (nextReply == null || nextReply.feedReplyInfo.parent != prevReply.feedReplyInfo.reply)) {

                            replies.remove(prevReply)
                        }
                    } else {
                        if (nextReply != null && nextReply.feedReplyInfo.parent == replyIndex) {
                            //Keep a deleted placeholder since the next reply is its child

                            reply.feedReplyInfo.convertToDeletedReply()
                        } else {
                            //Remove the reply from the list

                            replies.remove(reply)
                        }
                    }

                    // Stopping here is required because the list was just modified while iterating
                    // over indices computed before the change.
                    break
                }
                prevReply = reply
            }
        }
    }

    fun getFeeds(
            count: Int,
            way: Way,
            teamIndex: Long?,
            groupIndex: Long?,
            userIndex: Long?,
            fileCount: Int?,
            fileType: Int?,
            searchStr: String?
    ): Single<List<FeedInfo>> {
        // Destructures the Way into the endpoint's direction value and start index.
        val (wayIndex, start) = WayEntityMapper.wayToRequestParam(way)
        // toSortedList without a comparator relies on FeedInfo's natural ordering, so the page is
        // returned sorted regardless of server order.
        return api.getFeeds(
                count,
                wayIndex,
                start,
                teamIndex,
                groupIndex,
                userIndex,
                fileCount,
                fileType,
                searchStr
        )
                .flatMapObservable { Observable.fromIterable(it) }
                .toSortedList()
    }

    fun getFeedsWriting(teamIndex: Long, count: Int, way: Way): Single<List<FeedInfo>> {
        val (wayIndex, start) = WayEntityMapper.wayToRequestParam(way)

        // Defers the lazy myIndex lookup to subscription so that the synchronous profile read runs
        // on the subscribing scheduler.
        return Single.fromCallable { myIndex }.flatMap { userId ->
            api.getFeeds(
                    count,
                    wayIndex,
                    start,
                    teamIndex,
                    null,
                    userId,
                    null,
                    null,
                    null
            ).map { it.sorted() }
        }
    }

    fun getFeedBookmark(
            count: Int,
            way: Way,
            teamIndex: Long?,
            groupIndex: Long?,
            userIndex: Long?,
            fileCount: Int?,
            fileType: Int?,
            searchStr: String?
    ): Single<List<FeedInfo>> {
        val (wayIndex, start) = WayEntityMapper.wayToRequestParam(way)
        // Unlike getFeeds, the bookmark page is returned in server order without sorting.
        return api.getBookmarkFeeds(
                count,
                wayIndex,
                start,
                teamIndex,
                groupIndex,
                userIndex,
                fileCount,
                fileType,
                searchStr
        )
    }

    fun getRecentFeeds(teamIndex: Long, count: Int, useDisk: Boolean): Observable<List<FeedInfo>> {
        // Only the direction value is used; Recent is requested with a null start index.
        val way = WayEntityMapper.wayToRequestParam(Way.Recent).first
        // FeedInfoMapper.map runs in doOnSuccess, so any value it returns is discarded and only
        // its side effects on the list matter.
        return api.getFeeds(count, way, null, teamIndex, null, null, null, null, null)
                .flatMapObservable { Observable.fromIterable(it) }
                .toSortedList()
                .doOnSuccess { FeedInfoMapper.map(it) }
                .toObservable()
    }

    fun getRecentWriting(teamIndex: Long, count: Int, useDisk: Boolean): Observable<List<FeedInfo>> {
        val way = WayEntityMapper.wayToRequestParam(Way.Recent).first

        // Same deferred myIndex lookup as getFeedsWriting, followed by the sort and mapper side
        // effects used for recent feeds.
        return Single.fromCallable { myIndex }.flatMap { userId ->
            api.getFeeds(
                    count, way, null, teamIndex, null, userId,
                    null, null, null
            ).map { it.sorted() }
        }.doOnSuccess { FeedInfoMapper.map(it) }.toObservable()
    }

    fun getRecentBookmarkFeeds(teamIndex: Long, count: Int, useDisk: Boolean): Observable<List<FeedInfo>> {
        val way = WayEntityMapper.wayToRequestParam(Way.Recent).first
        return api.getBookmarkFeeds(count, way, null, teamIndex, null, null, null, null, null)
                .doOnSuccess { FeedInfoMapper.map(it) }
                .toObservable()
    }

    fun searchFeed(
            teamIndex: Long?,
            count: Int?,
            startFeedIndex: Long?,
            query: String?,
            feedGroupIndex: Long?
    ): Single<List<FeedInfo>> {
        return api.searchFeed(teamIndex, count, startFeedIndex, query, feedGroupIndex)
    }

    fun getFeedCount(teamIndex: Long, startFeedIndex: Long, groupIndex: Long?, userIndex: Long?): Single<Int> {
        // The endpoint takes startFeedIndex before teamIndex, which is the reverse of this
        // method's parameter order.
        return api.getFeedCount(startFeedIndex, teamIndex, groupIndex, userIndex)
    }

    fun getFeedSummary(feedIndex: Long): Single<FeedInfo> {
        return api.getFeedSummary(feedIndex)
    }

    fun createFeedGroup(
            teamIndex: Long,
            name: String,
            coverImage64: String,
            userIndices: List<Long>,
            inviteOnlyAdmin: Boolean,
            isPublic: Boolean,
            description: String?
    ): Single<FeedGroup> {
        return api.postFeedGroup(teamIndex, name, coverImage64, userIndices, inviteOnlyAdmin, isPublic, description)
    }

    fun inviteFeedGroup(feedGroupIndex: Long, userIndices: List<Long>): Single<FeedGroup> {
        return api.postFeedGroupInvite(feedGroupIndex, userIndices)
    }

    fun pinFeed(feedIndex: Long, on: Boolean): Completable {
        return api.pinFeed(feedIndex, on)
    }
}
