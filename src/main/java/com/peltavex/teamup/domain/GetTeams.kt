/*
 * Fetches the team list from the server through TeamRepository and keeps only the teams that
 * TeamInfo.filterApprovalTeam passes.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.repository.TeamRepository
import io.reactivex.Single
import javax.inject.Inject

class GetTeams @Inject constructor(
    private val teamRepository: TeamRepository
) : SingleUseCase<List<TeamInfo>, Unit> {
    override fun execute(parameter: Unit): Single<List<TeamInfo>> {
        return teamRepository.getTeamsFromServer()
            .map { TeamInfo.filterApprovalTeam(it) }
    }
}
