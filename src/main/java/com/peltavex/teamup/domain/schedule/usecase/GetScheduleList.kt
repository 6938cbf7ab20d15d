/*
 * A use case that reads a team's schedules between start and end through
 * ScheduleRepository.getScheduleList, emitting each date paired with its ScheduleEntity list.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.schedule.ScheduleEntity
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import io.reactivex.Single
import java.time.LocalDate
import javax.inject.Inject
import kotlin.Pair

class GetScheduleList @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : SingleUseCase<List<Pair<LocalDate, List<ScheduleEntity>>>, GetScheduleList.Param> {
    override fun execute(parameter: Param): Single<List<Pair<LocalDate, List<ScheduleEntity>>>> {
        // Nothing is checked or reshaped here, so the order and grouping of the pairs come from
        // the repository.
        return scheduleRepository.getScheduleList(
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
