/*
 * Deletes several teams by calling TeamRepository.deleteTeam once for each index and merging the
 * results into one Completable.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.TeamRepository

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

class DeleteTeams @Inject constructor(
        private val teamRepository: TeamRepository

) : CompletableUseCase<DeleteTeams.Param> {

    /**
     * flatMapCompletable subscribes to every deletion without waiting for the previous one, so
     * order is not kept. It completes after all succeed, fails on the first error, and completes
     * at once for an empty list.
     */
    override fun execute(parameter: Param): Completable =
            Observable.fromIterable( parameter.teamIndices )
                    .flatMapCompletable { teamIndex ->
                        teamRepository.deleteTeam( teamIndex )
                    }

    data class Param(
            val teamIndices: List<Long>
    )
}
