/*
 * Declares the vote operations, each returning an RxJava Single or Completable so that nothing
 * runs until a caller subscribes. RemoteVoteRepository implements them against RestApi.
 */
package com.peltavex.teamup.repository.vote

import com.peltavex.teamup.api.retrofit.response.vote.AddVoteItemResponse
import com.peltavex.teamup.api.retrofit.response.vote.VoteDetailResponse
import com.peltavex.teamup.api.retrofit.response.vote.VoteListResponse
import com.peltavex.teamup.api.retrofit.response.vote.VotePickResponse
import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.domain.base.Way
import io.reactivex.Completable
import io.reactivex.Single

interface VoteRepository {
    fun getVoteDetail(voteSeq: Long): Single<VoteDetailResponse>

    fun getVoteList(
        teamIndex: Long,
        count: Int,
        status: VoteListStatus,
        way: Way,
        search: String?,
        sort: VoteListSortBy?,
        order: VoteListSortOrder?
    ): Single<VoteListResponse>

    /**
     * Completable signals only success or error, with no body.
     */
    fun endVote(voteSeq: Long): Completable

    fun pickVote(voteSeq: Long, pickItemSeqList: List<Int>): Single<VotePickResponse>

    fun addVoteItem(voteSeq: Long, itemTitle: String, voteFileInfo: VoteFileInfo?): Single<AddVoteItemResponse>

    fun removeVote(voteSeq: Long): Completable

    /**
     * Resolves to the user seqs that chose itemSeq; RemoteVoteRepository derives this from the
     * vote detail rather than a dedicated request.
     */
    fun getVoteItemUserIndex(voteSeq: Long, itemSeq: Int): Single<List<Long>>
}
