/*
 * Removes the room with the given index from the user's rooms by passing it to
 * RoomRepository.exitKickedRoom, for a room the user was kicked from.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.RoomRepository

import io.reactivex.Completable

class DeleteKickedRoom(
        private val roomRepository: RoomRepository

) : CompletableUseCase<DeleteKickedRoom.Params> {

    override fun execute(parameter: Params): Completable =
            roomRepository.exitKickedRoom(parameter.roomIndex)

    data class Params(
            val roomIndex: Long
    )
}
