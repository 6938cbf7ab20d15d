/*
 * A use case that loads one schedule's ScheduleDetail by forwarding the schedule id and start date
 * to ScheduleRepository.getScheduleDetail.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import io.reactivex.Single
import java.time.LocalDate
import javax.inject.Inject

class GetScheduleDetail @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : SingleUseCase<ScheduleDetail, GetScheduleDetail.Param> {
    override fun execute(parameter: Param): Single<ScheduleDetail> {
        return scheduleRepository.getScheduleDetail(parameter.schedule, parameter.startDate)
    }

    /**
     * startDate is nullable and reaches the repository unchanged, including when it is null.
     */
    class Param(
        val schedule: Long,
        val startDate: LocalDate?
    )
}
