/*
 * Syncs team trees from the server and returns how many teams it handled. The Mode in Param picks
 * which server teams to use: all of them, only those whose index is absent locally, or a single
 * index. Unapproved teams are then dropped. A team with no recorded update time gets a full tree
 * load. The others fetch only changes, which are timestamped and written to the database.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.util.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetTeamsRefresh @Inject constructor(
    private val teamRepository: TeamRepository,
    private val db: EstDatabase
) : SingleUseCase<Int, GetTeamsRefresh.Param> {
    override fun execute(parameter: Param): Single<Int> {
        return when (val mode = parameter.mode) {
            is Mode.All -> getEntireTeams()
            is Mode.OnlyNew -> getNewTeams()
            is Mode.OneTeam -> getOneTeam(mode.teamIndex)
        }.map { TeamInfo.filterApprovalTeam(it) }
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .flatMapSingle { team ->
                if (teamRepository.getTeamUpdateTime(team.index) == -1L)
                    // A stored update time of -1 sends the team through a full tree load instead
                    // of a change fetch.
                    teamRepository.getTeamTree(team.index)
                else
                    getTeamUpdateSingle(team.index)
            }.toList()
            .map { it.count() }
    }

    data class Param(val mode: Mode)
    sealed class Mode {
        object All : Mode()
        object OnlyNew : Mode()
        class OneTeam(val teamIndex: Long) : Mode()
    }

    private fun getEntireTeams() = teamRepository.getTeamsFromServer()

    private fun getNewTeams() = teamRepository.getTeamsFromServer().zipWith(
        teamRepository.getSimpleTeamsFromDb()
    ).map { (server, local) ->
        val newIndexSet = server.map { it.index }.toSet() - local.map { it.index }.toSet()
        // The set difference keeps server teams whose index is missing locally; for example,
        // server {1,2,3} and local {2} leave teams 1 and 3.
        return@map server.filter { newIndexSet.contains(it.index) }
    }

    private fun getOneTeam(teamIndex: Long) =
        teamRepository.getTeamsFromServer().map { list -> list.filter { it.index == teamIndex } }

    private fun getTeamUpdateSingle(teamIndex: Long) =
        teamRepository.getTeamTreeChange(teamIndex).map {
            db.insertTimeStamp(it.index, "organization", it.time)
            val pre = System.currentTimeMillis()
            // Copies department_index into departmentIndex for each user before saving; a null
            // users list skips this step.
            it.users?.forEach { info ->
                info.departmentIndex = info.department_index
            }
            db.updateTeamChange(it)
            Logger.d("tmpLog", "getTeamTreeChange: ${System.currentTimeMillis() - pre} ${it.users?.size}")
            it
        }
}
