/*
 * A use case that fetches holiday dates between start and end from
 * ScheduleRepository.getHolidayDot and returns its Single unchanged.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import io.reactivex.Single
import java.time.LocalDate
import javax.inject.Inject

class GetHolidayDotList @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : SingleUseCase<List<LocalDate>, GetHolidayDotList.Param> {
    override fun execute(parameter: Param): Single<List<LocalDate>> {
        // Unlike GetScheduleDotList, this sends no team, because holidays are read without one.
        return scheduleRepository.getHolidayDot(
            start = parameter.start,
            end = parameter.end
        )
    }

    class Param(
        val start: LocalDate,
        val end: LocalDate
    )
}
