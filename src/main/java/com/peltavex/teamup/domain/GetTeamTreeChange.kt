/*
 * Returns the repository's Single for changes to one team's organization tree, emitting a
 * TeamInfo; the team index in Param is its only input.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.repository.TeamRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * 조직도 트리 변경사항을 가져옴
 *
 */
class GetTeamTreeChange @Inject constructor(private val teamRepository: TeamRepository) :
    SingleUseCase<TeamInfo, GetTeamTreeChange.Param> {

    data class Param(val teamIndex: Long)

    override fun execute(parameter: Param): Single<TeamInfo> {
        return teamRepository.getTeamTreeChange(parameter.teamIndex).doOnSuccess {

        }
    }
}
