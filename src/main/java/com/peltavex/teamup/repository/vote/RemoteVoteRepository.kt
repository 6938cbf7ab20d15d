/*
 * Implements VoteRepository by passing each call to RestApi and returning its Single or
 * Completable unchanged, except in two methods. getVoteList first converts the Way into a type and
 * sequence pair for the request. getVoteItemUserIndex reuses the vote detail request and filters
 * its participants locally. The class keeps no state of its own besides the injected RestApi.
 */
package com.peltavex.teamup.repository.vote

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.vote.AddVoteItemResponse
import com.peltavex.teamup.api.retrofit.response.vote.VoteDetailResponse
import com.peltavex.teamup.api.retrofit.response.vote.VoteListResponse
import com.peltavex.teamup.api.retrofit.response.vote.VotePickResponse
import com.peltavex.teamup.data.base.WayEntityMapper
import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.domain.base.Way
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteVoteRepository @Inject constructor(
    private val restApi: RestApi
) : VoteRepository {

    override fun getVoteDetail(voteSeq: Long): Single<VoteDetailResponse> {
        return restApi.getVoteDetail(voteSeq)
    }

    override fun getVoteList(
        teamIndex: Long,
        count: Int,
        status: VoteListStatus,
        way: Way,
        search: String?,
        sort: VoteListSortBy?,
        order: VoteListSortOrder?
    ): Single<VoteListResponse> {
        // The mapper's pair is destructured in order into the way type and the way sequence, which
        // RestApi takes between status and search.
        val (wayType, waySeq) = WayEntityMapper.wayToRequestParam(way)
        return restApi.getVoteList(teamIndex, count, status, wayType, waySeq, search, sort, order)
    }

    override fun addVoteItem(
        voteSeq: Long,
        itemTitle: String,
        voteFileInfo: VoteFileInfo?
    ): Single<AddVoteItemResponse> {
        return restApi.addVoteItem(voteSeq, itemTitle, voteFileInfo)
    }

    override fun endVote(voteSeq: Long): Completable {
        return restApi.endVote(voteSeq)
    }

    override fun pickVote(voteSeq: Long, pickItemSeqList: List<Int>): Single<VotePickResponse> {
        return restApi.pickVote(voteSeq, pickItemSeqList)
    }

    override fun removeVote(voteSeq: Long): Completable {
        return restApi.removeVote(voteSeq)
    }

    /**
     * Keeps the userSeq of every participant whose userItemInfoList contains itemSeq. For example,
     * participants holding [1, 3] and [2] with itemSeq 3 yield only the first user's seq. No match
     * yields an empty list.
     */
    override fun getVoteItemUserIndex(voteSeq: Long, itemSeq: Int): Single<List<Long>> {
        return restApi
            .getVoteDetail(voteSeq)
            .map { it.result }
            .map { result ->
                result.userVoteResult.participationUserList
                    .filter { it.userItemInfoList.contains(itemSeq) }
                    .map { it.userSeq }
            }
    }
}
