/*
 * A use case that reads holidays between start and end from
 * ScheduleRepository.getHolidayScheduleList, returning the date-to-entity pairs as the repository
 * gives them.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.schedule.ScheduleEntity
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import io.reactivex.Single
import java.time.LocalDate
import javax.inject.Inject
import kotlin.Pair

class GetHolidayList @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : SingleUseCase<List<Pair<LocalDate, List<ScheduleEntity>>>, GetHolidayList.Param> {
    override fun execute(parameter: Param): Single<List<Pair<LocalDate, List<ScheduleEntity>>>> {
        // No team is sent, and the result has the same shape as the one GetScheduleList returns.
        return scheduleRepository.getHolidayScheduleList(
            start = parameter.start,
            end = parameter.end
        )
    }

    class Param(
        val start: LocalDate,
        val end: LocalDate
    )
}
