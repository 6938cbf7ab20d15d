/*
 * Gives the read counts for one team room and picks among three sources: an in-memory cache, the
 * local database and the REST API. A remote request is kept in remoteStream while it is pending,
 * so callers share it. When it succeeds it writes the statuses to the database and replaces the
 * cache. When it fails it falls back to the local counts. For a room the user has exited, every
 * load returns empty counts and no source is touched.
 */
package com.peltavex.teamup.data.chat

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.model.ChatReadCounts
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChatReadCountRepository(val roomInfo: RoomInfo, val database: EstDatabase, private val restApi: RestApi) {

    val teamIndex: Long = roomInfo.team
    val roomIndex: Long = roomInfo.room
    /**
     * This value is passed as the second argument of getMessageStatus in every remote request.
     */
    private val read = 1

    private var cache: ChatReadCounts? = null
    private var remoteStream: Single<ChatReadCounts>? = null

    fun loadReadCountsOnlyCache(): Single<ChatReadCounts> {
        return if (roomInfo.isExitedRoom()) {
            Single.just(ChatReadCounts.empty)
        } else {
            Single.fromCallable { getLocalReadCounts() }
        }
    }

    /**
     * With clearCache false and no pending request, the result is local, e.g.
     * loadReadCounts(false) gives the cached counts. Otherwise it goes remote, so two
     * loadReadCounts(true) calls before the response get the same Single.
     */
    fun loadReadCounts(clearCache: Boolean): Single<ChatReadCounts> {
        return if (roomInfo.isExitedRoom()) {
            Single.just(ChatReadCounts.empty)
        } else if (!clearCache && remoteStream == null) {
            Single.fromCallable { getLocalReadCounts() }
        } else {
            // Share a request that is already in flight
            remoteStream ?: getRemoteReadCounts()
        }
    }


    /**
     * cache() makes every subscriber share one network call and its result. Clearing remoteStream
     * on success or error lets the next forced load start a new request.
     */
    private fun getRemoteReadCounts(): Single<ChatReadCounts> {
        remoteStream = restApi.getMessageStatus(roomIndex, read)
            .subscribeOn(Schedulers.io())
            .map { ChatReadCounts(it.messageStatuses) }
            .doOnSuccess {
                database.updateChatStatus(teamIndex, roomIndex, it.chatStatuses)
                cache = it
                remoteStream = null
            }
            .doOnError {
                it.printStackTrace()
                remoteStream = null
            }.onErrorResumeNext(Single.fromCallable { getLocalReadCounts() })
            .cache()
        return remoteStream!!
    }

    /**
     * The database is read only while cache is null. After that, only a successful remote load
     * replaces the cached counts.
     */
    private fun getLocalReadCounts(): ChatReadCounts = cache ?: ChatReadCounts(database.getChatReadCount(teamIndex, roomIndex)).also { cache = it }


}
