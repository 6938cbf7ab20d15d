package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.RoomRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteRoom @Inject constructor(
        private val roomRepository: RoomRepository

) : CompletableUseCase<DeleteRoom.Params> {

    override fun execute(parameter: Params): Completable {
        // Params.roomName is passed to the repository as membersString; the other two values are
        // passed through as they are.
        return roomRepository.deleteRoom(
                parameter.roomIndex,
                parameter.roomName,
                parameter.alsoDeleteMessages
        )
    }

    data class Params(
            val roomIndex: Long,
            val roomName: String,
            val alsoDeleteMessages: Boolean
    )
}
