/*
 * Fetches a team's vote list from the remote vote repository, forwarding every filter and sort
 * value from Param unchanged and returning only the result list from the response.
 */
package com.peltavex.teamup.domain.vote

import com.peltavex.teamup.api.retrofit.response.vote.VoteListResult
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.repository.vote.RemoteVoteRepository

import io.reactivex.Single

import javax.inject.Inject

class GetVoteList @Inject constructor(
    private val voteRepository: RemoteVoteRepository
) : SingleUseCase<List<VoteListResult>, GetVoteList.Param> {

    /**
     * search, sort and order default to null and are passed to the repository as null when left
     * out.
     */
    data class Param(
        val teamIndex: Long,
        val count: Int,
        val status: VoteListStatus,
        val way: Way,
        val search: String? = null,
        val sort: VoteListSortBy? = null,
        val order: VoteListSortOrder? = null
    )

    /**
     * The response wrapper is unwrapped to its result list, and repository errors pass through the
     * Single untouched.
     */
    override fun execute(parameter: Param): Single<List<VoteListResult>> {
        return voteRepository.getVoteList(
            parameter.teamIndex,
            parameter.count,
            parameter.status,
            parameter.way,
            parameter.search,
            parameter.sort,
            parameter.order
        ).map { it.result }
    }

}
