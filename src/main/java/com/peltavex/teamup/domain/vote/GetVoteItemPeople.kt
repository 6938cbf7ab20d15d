/*
 * Resolves who voted for one item of a vote: the remote vote repository yields user indexes, which
 * are turned into simple user info for the current team, each paired with that team index. A
 * failure at either step ends the single Single chain with that error.
 */
package com.peltavex.teamup.domain.vote

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.vote.RemoteVoteRepository

import io.reactivex.Single

import javax.inject.Inject

class GetVoteItemPeople @Inject constructor(
    private val remoteVoteRepository: RemoteVoteRepository,
    private val userRepository: UserRepository,
    private val teamRepository: TeamRepository
) : SingleUseCase<List<GetVoteItemPeople.VotedUserInfo>, GetVoteItemPeople.Param> {

    override fun execute(parameter: Param): Single<List<VotedUserInfo>> {
        return remoteVoteRepository
            .getVoteItemUserIndex(parameter.voteSeq, parameter.itemSeq)
            .flatMap {
                // The team index is read inside flatMap, so it is taken when the index list
                // arrives rather than when execute is called.
                val teamIndex = teamRepository.teamIndex
                userRepository
                    .getSimpleUserInfoList(teamIndex, it)
                    .map { userList ->
                        userList.map { user ->
                            VotedUserInfo(teamIndex, user)
                        }
                    }
            }
    }

    data class Param(val voteSeq: Long, val itemSeq: Int)

    data class VotedUserInfo(val teamIndex: Long, val userInfo: SimpleUserInfo)
}
