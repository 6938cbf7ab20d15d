/*
 * Fetches every team and, for each team whose stored organization timestamp is -1, runs the
 * team-tree load; other teams complete at once. The returned Completable finishes after every
 * per-team step does.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.EstDatabase

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InsertTeamsTreeIfHaveNeverUpdated @Inject constructor(
    private val mDatabase: EstDatabase,
    private val getTeamTree: GetTeamTree,
    private val getTeams: GetTeams
) : CompletableUseCase<Unit> {

    override fun execute(parameter: Unit): Completable {
        return getTeams.execute(Unit)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapCompletable { insertTeam(it.index) }
    }

    private fun insertTeam(teamIndex: Long): Completable {
        // The database read runs when flatMapCompletable maps each team, not when the returned
        // Completable is subscribed.
        val lastUpdateTime = mDatabase.getTimeStamp(teamIndex, "organization")

        return if (lastUpdateTime == -1L) {
            // ignoreElement drops the fetched tree, so only success or error counts. An error here
            // fails the whole chain.
            getTeamTree.execute(GetTeamTree.Param(teamIndex)).ignoreElement()
        } else {
            Completable.complete()
        }
    }
}
