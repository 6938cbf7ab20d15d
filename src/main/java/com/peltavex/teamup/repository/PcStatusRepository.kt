/*
 * Fetches PC and mobile statuses for a list of users, records them in the database and merges them
 * into an in-memory cache keyed by team index. The cache lives in the companion object, so every
 * instance shares it, and every read or write locks on the map itself. getLocalPcStatus only reads
 * that cache, so it sees only users that getRemotePcStatus fetched earlier.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.OnlineChangeInfo
import com.peltavex.teamup.domain.OnlineInfo
import com.peltavex.teamup.domain.OnlineInfoMap
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gets PC and mobile online statuses from the server and keeps them cached per team.
 */
@Singleton
class PcStatusRepository @Inject constructor(
    val restApi: RestApi,
    val db: EstDatabase
) {
    companion object {
        internal val cachedOnlineInfoMaps: HashMap<Long, OnlineInfoMap> = HashMap()
    }

    /**
     * Users absent from the cache are left out of the result rather than given defaults. If the
     * team was never fetched, every user is left out.
     */
    fun getLocalPcStatus(teamIndex: Long, userIndices: List<Long>): Single<OnlineInfoMap> {
        return Single.fromCallable {
            val result = HashMap<Long, OnlineInfo>()
            synchronized(cachedOnlineInfoMaps) {
                val cachedOnlineInfoMap: OnlineInfoMap? = cachedOnlineInfoMaps[teamIndex]
                userIndices.forEach { userIndex ->
                    cachedOnlineInfoMap?.get(userIndex)?.let { result[userIndex] = it }
                }
            }
            OnlineInfoMap(result)
        }
    }

    fun getRemotePcStatus(teamIndex: Long, userIndex: Long): Single<OnlineInfo> {
        return getRemotePcStatus(teamIndex, listOf(userIndex))
            .map {
                it.getOrDefault(userIndex)
            }
    }

    /**
     * The database update runs before the cache merge. If the request fails, neither step runs and
     * the error reaches the subscriber.
     */
    fun getRemotePcStatus(teamIndex: Long, userIndices: List<Long>): Single<OnlineInfoMap> {
        return restApi.getPcStatuses(teamIndex, userIndices)
            .doOnSuccess { onlineChangeInfo: OnlineChangeInfo ->
                db.updateUserOnlineStatus(
                    onlineChangeInfo.team_index,
                    onlineChangeInfo.users,
                    onlineChangeInfo.usersMobile
                )
            }
            .map { onlineChangeInfo ->
                onlineChangeInfoToOnlineInfoMap(onlineChangeInfo)
            }
            .doOnSuccess { onlineInfoMap ->
                synchronized(cachedOnlineInfoMaps) {
                    cachedOnlineInfoMaps.getOrPut(teamIndex) {
                        OnlineInfoMap(HashMap())
                    }.put(onlineInfoMap)
                }
            }
    }

    private fun onlineChangeInfoToOnlineInfoMap(onlineChangeInfo: OnlineChangeInfo): OnlineInfoMap {
        val usersOnlineInfoMap = HashMap<Long, OnlineInfo>()
        // Only the keys of users are walked, so a user listed only in usersMobile is dropped. A
        // missing mobile entry falls back to an empty string.
        for (userIndexKey in onlineChangeInfo.users.keys) {
            val userIndex = userIndexKey.toLong()
            val pcStatus: String = onlineChangeInfo.users[userIndexKey] ?: ""
            val usersMobileStatus: String = onlineChangeInfo.usersMobile[userIndexKey] ?: ""
            usersOnlineInfoMap[userIndex] = OnlineInfo(pcStatus, usersMobileStatus)
        }
        return OnlineInfoMap(usersOnlineInfoMap)
    }
}
