/*
 * A use case that fetches, for one team, the dates between start and end that
 * ScheduleRepository.getScheduleDot returns, as a Single list of LocalDate.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import io.reactivex.Single
import java.time.LocalDate
import javax.inject.Inject

class GetScheduleDotList @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : SingleUseCase<List<LocalDate>, GetScheduleDotList.Param> {
    override fun execute(parameter: Param): Single<List<LocalDate>> {
        // team, start and end are forwarded with no range check, so an end before start reaches
        // the repository as is.
        return scheduleRepository.getScheduleDot(
            team = parameter.team,
            start = parameter.start,
            end = parameter.end
        )
    }

    class Param(
        val team: Long,
        val start: LocalDate,
        val end: LocalDate
    )
}
