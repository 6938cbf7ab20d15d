/*
 * Loads a team's list of status labels, answering from an in-memory map when that team is cached
 * and otherwise fetching from RestApi and filling the map. Each map entry pairs a label with its
 * server index, so getUserStatusIndex can turn a label picked from the returned list back into an
 * index after a load.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.UserStatus
import com.peltavex.teamup.util.StringResource
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserStatusRepository @Inject constructor(val api: RestApi) {
    companion object {
        const val DEFAULT_KEY = -1
    }

    private var cacheMap : HashMap<Long, LinkedHashMap<String, Int>> = hashMapOf()

    /**
     * Concat subscribes to the remote call only when the local Maybe completes empty, and
     * firstOrError emits whichever list arrives first.
     */
    fun getUserStatus(teamIndex: Long): Single<List<String>> {
        return getLocalUserStatus(teamIndex)
            .concatWith(getRemoteUserStatus(teamIndex).toMaybe())
            .firstOrError()
    }

    private fun getRemoteUserStatus(teamIndex: Long): Single<List<String>> {
        return api.getUserStatusList(teamIndex)
            .doOnSuccess {
                if(it.size > 1){
                    it.sortBy{ item ->item.seq }
                }
                // The default label goes in first with key -1, and LinkedHashMap keeps insertion
                // order, so seqs Busy=1, Away=2 yield [default, Busy, Away].
                cacheMap[teamIndex] = linkedMapOf(Pair(StringResource.profileStatusDefault, DEFAULT_KEY))
                for(status in it){
                    cacheMap[teamIndex]?.put(status.name,status.index)
                }
            }
            .map {
                val userStatusList : List<String>
                val cacheMapValue = cacheMap[teamIndex]
                userStatusList = if(cacheMapValue == null){
                    listOf()
                }else{
                    cacheMapValue.keys.toList()
                }
                userStatusList
            }
    }

    private fun getLocalUserStatus(teamIndex: Long): Maybe<List<String>> {
        return Maybe.fromCallable {
            cacheMap[teamIndex]?.keys?.toList()
        }
    }

    fun getUserStatusIndex(teamIndex : Long, userStatus : String) : Int? {
        // Null when the team was never loaded or the label is unknown.
        return cacheMap[teamIndex]?.get(userStatus)
    }
}
