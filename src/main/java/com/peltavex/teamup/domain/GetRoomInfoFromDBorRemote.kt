/*
 * Resolves a room by reading the local database first, and asks RoomRepository only when that read
 * yields null, which leaves the Maybe empty. It then sets the caller's alert flag on the room and
 * saves it before emitting it.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.repository.RoomRepository
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRoomInfoFromDBorRemote @Inject constructor(
    private val database: EstDatabase,
    private val roomRepository: RoomRepository
) : SingleUseCase<RoomInfo, GetRoomInfoFromDBorRemote.Params> {
    data class Params(val roomIndex: Long,
                      val isRoomAlert: Boolean)

    override fun execute(parameter: Params): Single<RoomInfo> =
            Maybe.fromCallable { database.getRoom(parameter.roomIndex) }
                    .switchIfEmpty(roomRepository.getRoom(parameter.roomIndex))
                    .map {
                        // For example, isRoomAlert true stores 1 and false stores 0.
                        it.alert = if (parameter.isRoomAlert) 1 else 0
                        // The room is saved whether it came from the database or the remote
                        // source, so a remotely fetched room is also stored locally.
                        database.updateRoom(it)
                        it
                    }
}
