/*
 * Returns the unread vote news count for a team straight from the REST API, with no mapping in
 * between.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import io.reactivex.Single
import javax.inject.Inject

class GetVoteNewsCount
@Inject constructor(
    val restApi: RestApi
) : SingleUseCase<Int, GetVoteNewsCount.Param> {
    class Param(
        val teamIndex: Long
    )

    override fun execute(parameter: Param): Single<Int> = restApi.getVoteNewsCount(parameter.teamIndex)
}
