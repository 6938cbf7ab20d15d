/*
 * Builds a presence list for team members by fetching remote PC and mobile statuses and user info
 * in parallel on the IO scheduler. It zips the two results and emits one RoomUserItem per
 * requested index, in the caller's order.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.RoomUserItem
import com.peltavex.teamup.repository.PcStatusRepository
import com.peltavex.teamup.repository.UserRepository

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetPcStatus @Inject constructor(
    private val pcStatusRepository: PcStatusRepository,
    private val userRepository: UserRepository
) : SingleUseCase<List<RoomUserItem>, GetPcStatus.Params> {

    override fun execute(parameter: Params): Single<List<RoomUserItem>> {
        val getUsers = userRepository.getUserInfoMap(parameter.teamIndex, parameter.userIndices)

        return pcStatusRepository.getRemotePcStatus(parameter.teamIndex, parameter.userIndices)
            .subscribeOn(Schedulers.io())
            .zipWith(getUsers.subscribeOn(Schedulers.io()))
            .map {
                parameter.userIndices.map { index ->
                    val user = it.second[index] ?: error("User count is not match")
                    // Status is looked up by the user's id, not by the requested index.
                    val status = it.first.getOrDefault(user.id)
                    RoomUserItem(user, status.pcStatus, status.mobileStatus)
                }
            }
            .onErrorReturn { emptyList() }
    }

    data class Params(
        val teamIndex: Long,
        val userIndices: List<Long>
    )
}
