/*
 * Tracks the selected team and loads team data from the REST API and the local database as RxJava
 * Singles and Completables. The selected index is stored in shared preferences and mirrored into
 * two replaying relays, one for the index and one for the name. Both relays are seeded at
 * construction and updated by changeCurrentTeam. getTeamsFromServer refreshes the stored team
 * list, and getTeamTree and getTeamLicense save what they fetch.
 */
package com.peltavex.teamup.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.TeamLicenseInfo
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.util.comparator.TeamInfoComparator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamRepository @Inject constructor(private val api: RestApi,
                                         private val db: EstDatabase,
                                         private val preference: EstSharedPreference) {

    /**
     * Replays the latest selected index to each new subscriber, and only this class pushes into
     * it.
     */
    private val _teamIndexStream: BehaviorRelay<Long> = BehaviorRelay.create()
    val teamIndexStream: Observable<Long> = _teamIndexStream
    private val _teamNameStream: BehaviorRelay<String> = BehaviorRelay.create()
    val teamNameStream: Observable<String> = _teamNameStream

    /**
     * Nullable, and the preference is its only store, so null means no team has been chosen yet.
     */
    private var currentTeamIndex
        get() = preference.getCurrentTeamIndex()
        set(value) = preference.setCurrentTeamIndex(value)

    init {
        currentTeamIndex?.let {
            _teamIndexStream.accept(it)
            // Blocks the constructing thread on a database read, so the name stream starts filled
            // whenever an index was stored.
            _teamNameStream.accept(getTeamName(it).blockingGet())
        }
    }

    /**
     * Throws if no team index has been stored yet.
     */
    val teamIndex: Long
        get() = currentTeamIndex!!

    /**
     * Throws until a name has been pushed, either by init or by a subscribed changeCurrentTeam.
     */
    val teamName: String
        get() = _teamNameStream.value!!

    fun changeCurrentTeam(teamIndex: Long): Completable {
        // The preference and the index stream change at call time, but the name stream updates
        // only once the returned Completable is subscribed.
        preference.setCurrentTeamIndex(teamIndex)
        _teamIndexStream.accept(teamIndex)
        return getTeamName(teamIndex)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { _teamNameStream.accept(it) }
            .ignoreElement()
    }

    fun getSimpleTeamsFromDb(): Single<List<TeamInfo>> = Single.fromCallable { db.teams }
        .map { it.sortedWith(TeamInfoComparator.getAscComparator()) }

    fun getSimpleTeamFromDb(teamIndex: Long): Single<TeamInfo> = Single.fromCallable {
        db.getTeam(teamIndex)
    }

    /**
     * first throws NoSuchElementException when the index is absent, which fails the Single.
     */
    fun getTeamFromServer(teamIndex: Long): Single<TeamInfo> = getTeamsFromServer()
        .map { it.first { it.index == teamIndex } }

    fun getTeamsFromServer(): Single<List<TeamInfo>> = api.getTeams()
        .filter { !it.isEmpty() }
        .toSingle(listOf())
        .map { teams -> TeamInfo.filterApprovalTeam(teams) }
        .doOnSuccess { teams ->
            db.checkTeamDeleted(teams)
            // Sorts the list in place, so the database map update and the current-team check below
            // both see the sorted order.
            teams.sortWith(TeamInfoComparator.getAscComparator())
            EstDatabase.updateTeamMaps(teams)
        }
        .flatMap { teams ->
            // Switch to the first team when the current one is no longer available
            if (teams.isNotEmpty() && teams.none { it.index == currentTeamIndex })
                // Example: with stored index 7 and server teams sorted as 3 then 5, team 3 becomes
                // current. An empty list never triggers a switch.
                changeCurrentTeam(teams.first().index).toSingle { teams }
            else
                Single.just(teams)
        }

    fun getTeamNameSync(teamIndex: Long): String = getTeamName(teamIndex).subscribeOn(Schedulers.io()).blockingGet()

    fun getTeamName(teamIndex: Long): Single<String> = Single.fromCallable {
        db.getTeamName(teamIndex)
    }

    /**
     * flatMap may finish lookups out of order, which the map ignores, and a repeated index keeps
     * only one entry.
     */
    fun getTeamNameMap(teamIndices: List<Long>): Single<Map<Long, String>> =
        Observable.fromIterable(teamIndices)
            .flatMap { teamIndex ->
                getTeamName(teamIndex).map { teamName -> teamIndex to teamName }.toObservable()
            }
            .toList()
            .map { it.toMap() }

    fun getNumberOfTeams(): Single<Int> =
        Single.fromCallable { db.teams }.map { it.size }

    /**
     * Counts approved plus blocked users; for example, 4 + 1 gives 5.
     */
    fun getTeamUserCount(teamIndex: Long): Single<Long> =
        api.getTeamUserCount(teamIndex).map { it.approvalCount + it.blockCount }

    /**
     * Combines team and license; getTeamLicense also saves the license, and then the merged team
     * and its timestamp are stored.
     */
    fun getTeamTree(teamIndex: Long): Single<TeamInfo> =
        Single.zip(api.getTeamInfo(teamIndex).observeOn(Schedulers.io()),
            getTeamLicense(teamIndex).observeOn(Schedulers.io()),
            BiFunction { team: TeamInfo, license: TeamLicenseInfo ->
                team.disk_size = license.disk_size
                team.upload_limit = license.upload_limit
                team.license_type = license.license_type
                team
            })
            .doOnSuccess { teamInfo ->
                db.insertTimeStamp(teamInfo.index, "organization", teamInfo.time)
                db.insertTeam(teamInfo)
            }

    /**
     * Asks only for changes since the stored organization timestamp, and unlike getTeamTree, the
     * result is not written to the database.
     */
    fun getTeamTreeChange(teamIndex: Long): Single<TeamInfo> = Single.fromCallable {
        db.getTimeStamp(teamIndex, "organization")
    }
        .flatMap { timestamp ->
            api.getTeamUpdates(teamIndex, timestamp)
                .zipWith(getTeamLicense(teamIndex))
        }
        .map {
            val team = it.first
            team.users?.forEach { user ->
                user.teamIndex = team.index
                // Every returned user is assigned to this team with department 0.
                user.departmentIndex = 0
            }
            val license = it.second
            team.disk_size = license.disk_size
            team.upload_limit = license.upload_limit
            team.license_type = license.license_type
            team
        }

    /**
     * Runs synchronously on the calling thread.
     */
    fun getTeamUpdateTime(teamIndex: Long) =
        db.getTimeStamp(teamIndex, "organization")

    fun getTeamLicense(teamIndex: Long): Single<TeamLicenseInfo> =
        api.getTeamLicense(teamIndex).doOnSuccess { db.updateTeamLicense(it) }

    fun deleteTeam(teamIndex: Long): Completable = Completable.fromAction {
        db.deleteTeam(teamIndex)
    }
}
