/*
 * Asks RestApi for a team's schedule news count and exposes the number as an RxJava Single.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.domain.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetScheduleNewsCount @Inject constructor(
    val restApi: RestApi
) : SingleUseCase<Int, GetScheduleNewsCount.Param> {

    class Param(val team: Long)

    /**
     * The API's Single is returned unchanged, with no mapping or error handling added here.
     */
    override fun execute(parameter: Param): Single<Int> =
        restApi.getScheduleNewsCount(parameter.team)
}
