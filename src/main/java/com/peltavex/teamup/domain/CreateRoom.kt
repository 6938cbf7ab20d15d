/*
 * Creates a room in a team for the given users, choosing the repository call by whether a title
 * was supplied, and emits the resulting RoomInfo.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.util.mapNetworkErrors

import io.reactivex.Single

import javax.inject.Inject

class CreateRoom @Inject constructor(
    private val roomRepository: RoomRepository
) : SingleUseCase<RoomInfo, CreateRoom.Params> {

    override fun execute(parameter: Params): Single<RoomInfo> {
        // A null title uses createRoom; any non-null title, even an empty string, goes to
        // createRoomWithName.
        return if (parameter.roomTitle == null) {
            roomRepository.createRoom(parameter.teamIndex, parameter.userIndices)
        } else {
            roomRepository.createRoomWithName(
                parameter.teamIndex,
                parameter.userIndices,
                parameter.roomTitle
            )
        }.mapNetworkErrors()
    }

    data class Params(
        val teamIndex: Long,
        val userIndices: List<Long>,
        val roomTitle: String?
    )
}
