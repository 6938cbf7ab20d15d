/*
 * Assembles the team-switch data from three sources: cached per-team news counts, the user's teams
 * with status "approval", and the user's profile in the current team. The zipped news map and team
 * list give the current team and the other teams as TeamSwitchInfo. The profile is then loaded for
 * the current team index to build CurrentTeamInfo, and the two results are emitted together as a
 * pair.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.model.CurrentTeamInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.TeamSwitchInfo
import com.peltavex.teamup.policy.TeamCreationPolicy
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamNewsRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

/**
 * 팀 전환에 필요한 데이터를 가져오는 use case
 * @param parameter Param(Long)
 * @return Single<Pair<CurrentTeamInfo, List<TeamSwitchInfo>>>
 */
class GetSwitchTeams @Inject constructor(
    private val api: RestApi,
    private val myProfileRepository: MyProfileRepository,
    private val teamNewsRepository: TeamNewsRepository
) : SingleUseCase<Pair<CurrentTeamInfo, List<TeamSwitchInfo>>, GetSwitchTeams.Param> {

    class Param(
        val currentTeamIndex: Long
    )

    override fun execute(parameter: Param): Single<Pair<CurrentTeamInfo, List<TeamSwitchInfo>>> {
        val teamIndex = parameter.currentTeamIndex
        /**
         * Both Singles must succeed for zip to emit. The current team must be among the approved
         * teams, or first throws NoSuchElementException and the Single errors.
         */
        return teamNewsRepository.getCachedTeamsNewsMap()
                .zipWith(getMyApprovalTeams())
                .map { (teamsNewsMap, teams) ->
                    val currentTeam = teams.first { it.index == teamIndex }
                    // Keeps only the other approved teams, sorted by team name. A team absent from
                    // the news map gets 0 new news.
                    val filteredTeams = teams.filterNot { it.index == teamIndex }
                            .map { team ->
                                TeamSwitchInfo(
                                        teamIndex = team.index,
                                        teamName = team.name,
                                        profileImage = team.profileImage,
                                        newNewsCount = teamsNewsMap[team.index] ?: 0
                                )
                            }.sortedBy { it.teamName }
                            .toMutableList()

                    currentTeam to filteredTeams
                }
                .flatMap { (currentTeam, filteredTeams) ->
                    myProfileRepository.getProfile(teamIndex).map { myProfile ->
                        val info = CurrentTeamInfo(
                                teamName = currentTeam.name,
                                userName = myProfile.name,
                                profileImage = myProfile.profileImage,
                                message = myProfile.message,
                                isTeamCreateVisible = TeamCreationPolicy.isTeamCreateVisible(currentTeam.index, myProfile.roles)
                        )

                        // The switch list passes through unchanged, while the current team is
                        // replaced by its CurrentTeamInfo. Its team-creation flag comes from
                        // TeamCreationPolicy using the profile's roles.
                        info to filteredTeams
                    }
                }
    }

    /**
     * 승인된 내 소속 팀 가져오기
     */
    private fun getMyApprovalTeams(): Single<List<TeamInfo>> {
        // Only teams whose status equals the string "approval" are kept, so other teams never
        // reach the switch list or the current-team lookup.
        return api.getMyTeams()
                .map { teams -> teams.filter { it.status == "approval" } }
    }
}
