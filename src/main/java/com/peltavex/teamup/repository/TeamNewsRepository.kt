/*
 * Keeps per-team news counts in a synchronized map and publishes the sum for every team except the
 * current one through a BehaviorRelay. initTeamsNewsRemote fills the map from the server for the
 * teams in the local DB, arrivedTeamNews adds one for a known team, and initTeamsNewsCache
 * recomputes the sum from the map without a network call.
 */
package com.peltavex.teamup.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.TeamBadgeCountData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamNewsRepository @Inject constructor(
    private val api: RestApi,
    private val teamRepository: TeamRepository
) {

    // <팀 인덱스, 소식 개수>
    private val teamsNewsMap = HashMap<Long, Int>()
    /**
     * Replays the last total to new subscribers.
     */
    private val _teamsNewsCountStream = BehaviorRelay.create<Int>()
    val teamsNewsCountStream: Observable<Int>
        get() = _teamsNewsCountStream

    /**
     * 초기화1 | 네트워크에서 Teams news 정보 가져옴
     */
    fun initTeamsNewsRemote(): Completable {
        return teamRepository.getSimpleTeamsFromDb()
            .flatMap { teams ->
                api.getTeamsAllNewsCount(teams.map { it.index })
            }
            .doOnSuccess { teamsNews ->
                synchronized(teamsNewsMap) {
                    teamsNewsMap.apply {
                        // Cleared first so teams missing from the new response drop out.
                        clear()
                        teamsNews.badges.forEach { put(it.team, getTotalBadgeCount(it)) }
                    }
                }
                _teamsNewsCountStream.accept(getTeamsNewsCountExceptMyTeam(teamRepository.teamIndex))
            }
            .ignoreElement()
    }

    /**
     * 초기화2 | 내부 캐시로부터 Teams news 정보 가져옴
     */
    fun initTeamsNewsCache(): Single<Int> {
        return Single.fromCallable {
            getTeamsNewsCountExceptMyTeam(teamRepository.teamIndex)
        }
    }

    /**
     * Null counts become 0; chat 2, feed null and note 3 give 5. The Long sum is narrowed with
     * toInt.
     */
    private fun getTotalBadgeCount(teamBadgeCountData: TeamBadgeCountData) =
        ((teamBadgeCountData.chatCount ?: 0L) +
                (teamBadgeCountData.informFeedCount ?: 0L) +
                (teamBadgeCountData.noteCount ?: 0L)).toInt()

    fun getCachedTeamsNewsMap() = Single.just(teamsNewsMap as Map<Long, Int>)!!

    fun arrivedTeamNews(teamIndex: Long) {
        synchronized(teamsNewsMap) {
            // Teams not loaded by initTeamsNewsRemote are ignored and leave the total unchanged.
            if (teamsNewsMap.containsKey(teamIndex)) {
                val newsCount = teamsNewsMap[teamIndex]!!
                teamsNewsMap[teamIndex] = newsCount + 1
                _teamsNewsCountStream.accept(getTeamsNewsCountExceptMyTeam(teamRepository.teamIndex))
            }
        }
    }

    private fun getTeamsNewsCountExceptMyTeam(teamIndex: Long): Int {
        // Filters a copy under the lock and sums it outside; {1: 3, 2: 5} with teamIndex 1 gives
        // 5, and an empty map gives 0.
        return synchronized(teamsNewsMap) { teamsNewsMap.filter { it.key != teamIndex } }
            .values
            .sum()
    }

    fun clear() {
        // Does not emit, so subscribers keep the last total until the next load or arrival.
        synchronized(teamsNewsMap) {
            teamsNewsMap.clear()
        }
    }

}
