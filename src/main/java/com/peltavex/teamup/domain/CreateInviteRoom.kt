/*
 * Forwards a room invitation to the repository in a single call, passing the team and room indices
 * with both the originUsers and userIndices lists, and emits the resulting RoomInfo.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.util.mapNetworkErrors

import io.reactivex.Single

import javax.inject.Inject

class CreateInviteRoom @Inject constructor(
    private val roomRepository: RoomRepository
) : SingleUseCase<RoomInfo, CreateInviteRoom.Param> {

    override fun execute(parameter: Param): Single<RoomInfo> {
        // Errors from the repository pass through mapNetworkErrors before they reach the
        // subscriber.
        return roomRepository.inviteRoom(
            parameter.teamIndex,
            parameter.roomIndex,
            parameter.originUsers,
            parameter.userIndices
        ).mapNetworkErrors()
    }

    data class Param(
        val teamIndex: Long,
        val roomIndex: Long,
        val originUsers: List<Long>,
        val userIndices: List<Long>
    )
}
