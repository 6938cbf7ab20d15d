/*
 * Exits a room by passing its index, name and the message-deletion flag straight to the
 * repository; the returned Completable is the repository's own, with no added steps.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.RoomRepository

import io.reactivex.Completable

import javax.inject.Inject

class ExitRoom @Inject constructor(
        private val roomRepository: RoomRepository
) : CompletableUseCase<ExitRoom.Params> {

    data class Params(
            val roomIndex: Long,
            val roomName: String,
            val alsoDeleteMessages: Boolean
    )

    override fun execute(parameter: Params): Completable {
        return roomRepository.exitRoom(parameter.roomIndex,parameter.roomName,parameter.alsoDeleteMessages)
    }
}
