/*
 * Returns an existing room with the given user or creates one. The lookup is deferred until
 * subscription, and createRoom is subscribed only when it finds nothing. teamIndex is used only
 * for creation.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.repository.RoomRepository
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class GetOrCreateRoom @Inject constructor(
    private val roomRepository: RoomRepository
) : SingleUseCase<RoomInfo, GetOrCreateRoom.Params> {

    data class Params(
        val teamIndex: Long,
        val userIndex: Long
    )

    override fun execute(parameter: Params): Single<RoomInfo> =
        Maybe.defer {
            roomRepository.findRoomWithSomeone(parameter.userIndex)?.let { Maybe.just(it) }
                ?: Maybe.empty()
        }.switchIfEmpty(
            roomRepository.createRoom(parameter.teamIndex, listOf(parameter.userIndex))
        )
}
