/*
 * Builds a CategoryChat for a room and message index, carrying the room's display name and whether
 * its user list is empty. Room info is read from the local database, and any error there,
 * including a missing room, switches to the repository. The name is taken from name, then
 * roomName, and only when both are empty is it computed by GetRoomName from the team and users.
 * The flatMap pairs the users with the resolved name so the final map can build the result from
 * both.
 */
package com.peltavex.teamup.domain

import android.text.TextUtils
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.model.CategoryChat
import com.peltavex.teamup.repository.RoomRepository
import io.reactivex.Single
import javax.inject.Inject

class CreateCategoryChat @Inject constructor(
        val getRoomName: GetRoomName,
        val database: EstDatabase,
        val roomRepository: RoomRepository
) : SingleUseCase<CategoryChat, CreateCategoryChat.Param> {

    data class Param(val roomIndex: Long, val messageIndex: Long)

    override fun execute(parameter: Param): Single<CategoryChat> {
        return getRoomInfoStream(parameter.roomIndex)
                .flatMap { roomInfo ->
                    getRoomNameStream(roomInfo).map { Pair(roomInfo.users, it) }
                }
                .map { (users, roomName) ->
                    CategoryChat(
                            parameter.roomIndex,
                            parameter.messageIndex,
                            roomName,
                            users.isEmpty()
                    )
                }
    }

    // Reads the room from the local database, falling back to the repository when it is missing
    private fun getRoomInfoStream(roomIndex: Long): Single<RoomInfo> =
            Single.fromCallable { database.getRoom(roomIndex) ?: throw NullPointerException() }
                    .onErrorResumeNext(roomRepository.getRoom(roomIndex))

    /**
     * TextUtils.isEmpty counts both null and "" as empty. For example, name "" and roomName
     * "Design" yields "Design" without calling GetRoomName, while a name of " " is used as is.
     */
    private fun getRoomNameStream(roomInfo: RoomInfo): Single<String> =
            when {
                !TextUtils.isEmpty(roomInfo.name) -> Single.just(roomInfo.name)
                !TextUtils.isEmpty(roomInfo.roomName) -> Single.just(roomInfo.roomName)
                else -> getRoomName.execute(
                        GetRoomName.Param(roomInfo.team, roomInfo.users)
                )
            }

}
