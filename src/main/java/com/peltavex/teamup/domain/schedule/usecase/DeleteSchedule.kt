/*
 * A use case that deletes a schedule through ScheduleRepository.deleteSchedule and returns its
 * Completable unchanged.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.schedule.ScheduleDeleteType
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import io.reactivex.Completable
import javax.inject.Inject

class DeleteSchedule @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : CompletableUseCase<DeleteSchedule.Param> {
    override fun execute(parameter: Param): Completable {
        // No team is passed, so scheduleSeq alone identifies the schedule, with deleteType chosen
        // by the caller.
        return scheduleRepository.deleteSchedule(parameter.scheduleSeq, parameter.deleteType)
    }

    class Param(
        val scheduleSeq: Long,
        val deleteType: ScheduleDeleteType
    )
}
