/*
 * Loads a room from the local database, sets its display name from GetRoomName, then asks the
 * server for the room's deleted-chat count and wipes stored chats if that count grew. The room is
 * zipped with GetLocalChatItems, whose value is dropped, so the last step also waits for it. That
 * step starts a read-count load without waiting for it and blocks for the cached messages, so they
 * are read only after any wipe.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.model.RoomInfo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit

/**
 * 캐시된 방 정보를 가져옵니다.
 */
class GetCachedRoomInfo(
        private val getLocalChatItems: GetLocalChatItems,
        private val getAllCachedMessages: GetAllCachedMessages,
        private val readCountRepository: ChatReadCountRepository,
        private val database: EstDatabase,
        private val restApi: RestApi,
        private val getRoomName: GetRoomName
): SingleUseCase<Pair<RoomInfo, List<Any>>, GetCachedRoomInfo.Params> {

    class Params(val teamIndex: Long, val roomIndex: Long)

    override fun execute(parameter: Params): Single<Pair<RoomInfo, List<Any>>> {
        return Single.fromCallable { database.getRoom(parameter.roomIndex) }
                .flatMap { roomInfo -> setRoomName(roomInfo) }
                .flatMap { roomInfo ->
                    clearDatabaseIfRemovedCountIsChanged(roomInfo)
                            .andThen(Single.just(roomInfo))
                }
                .zipWith(getLocalChatItems.execute(Unit))
                .map { (roomInfo, _) ->
                    // 미리 읽음 카운트들을 로드합니다.
                    readCountRepository.loadReadCounts(false).subscribe({}, {})
                    // blockingGet holds the current thread until the messages arrive; an error
                    // there is thrown and ends this Single with that error.
                    Pair(roomInfo, getAllCachedMessages.get().blockingGet())
                }
    }

    /**
     * Writes the name into the given RoomInfo and re-emits that same instance.
     */
    private fun setRoomName(roomInfo: RoomInfo): Single<RoomInfo> {
        return getRoomName.execute(GetRoomName.Param(roomInfo.team, roomInfo.users))
                .map { roomName ->
                    roomInfo.roomName = roomName
                    roomInfo
                }
    }

    /**
     * 삭제된 채팅 개수가 증가했다면 DB 의 채팅을 모두 삭제합니다.
     *
     * 여기서 에러가 발생하더라도 방을 못들어가지 않도록 예외처리를 합니다.
     */
    private fun clearDatabaseIfRemovedCountIsChanged(roomInfo: RoomInfo): Completable {
        val room = roomInfo.room

        // If the reply takes over 200 ms, the timeout cuts it off, so the count is neither
        // compared nor stored.
        return restApi.getDeletedChatCount(room)
                .doOnSuccess {
                    // A room with no stored count counts as 0; with 3 stored, a server count of 5
                    // clears every chat, while 3 or 2 does not.
                    val originCount = database.getChatRemovedCount(room) ?: 0

                    if (it > originCount) {
                        database.removeAllChats()
                    }

                    database.updateChatRemovedCount(room, it)
                }
                .timeout(200, TimeUnit.MILLISECONDS)
                .ignoreElement()
                .onErrorComplete()
    }

}
