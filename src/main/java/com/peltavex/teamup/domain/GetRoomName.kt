/*
 * Builds a room name from the members' names, sorted and joined by commas with no spaces; for
 * example, users named B and A give "A,B".
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

class GetRoomName@Inject constructor(
    val userRepository: UserRepository
) : SingleUseCase<String, GetRoomName.Param>{

    data class Param(val teamIndex: Long, val userIndices: List<Long>)

    override fun execute(parameter: Param): Single<String> {
        return userRepository.getSimpleUserInfoList(parameter.teamIndex, parameter.userIndices)
                .map{ it.map { it.name }.sorted().joinToString(",") }
    }

}
