/*
 * Loads one team's organization tree as a TeamInfo by passing the team index to the repository and
 * returning its Single unchanged.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.repository.TeamRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * 조직도 트리에서 필요한 데이터를 가져옴
 *
 */
class GetTeamTree @Inject constructor(private val teamRepository: TeamRepository) :
    SingleUseCase<TeamInfo, GetTeamTree.Param> {

    data class Param(val teamIndex: Long)

    override fun execute(parameter: Param): Single<TeamInfo> {
        return teamRepository.getTeamTree(parameter.teamIndex)
    }
}
