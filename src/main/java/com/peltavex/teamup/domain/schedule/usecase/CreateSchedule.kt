/*
 * A use case that creates a schedule by handing every Param field to
 * ScheduleRepository.createSchedule and returning its Completable unchanged.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import io.reactivex.Completable
import java.time.LocalDateTime
import javax.inject.Inject

class CreateSchedule @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : CompletableUseCase<CreateSchedule.Param> {
    override fun execute(parameter: Param): Completable {
        // start and end are renamed to startDateTime and endDateTime; attendees and description
        // stay nullable and are forwarded as null when absent.
        return scheduleRepository.createSchedule(
            team = parameter.team,
            title = parameter.title,
            place = parameter.place,
            allTime = parameter.allTime,
            startDateTime = parameter.start,
            endDateTime = parameter.end,
            scheduleRepeat = parameter.scheduleRepeat,
            attendees = parameter.attendees,
            description = parameter.description
        )
    }

    /**
     * Param is a plain class, not a data class, so two Params with equal fields do not compare
     * equal.
     */
    class Param(
        val team: Long,
        val title: String,
        val place: String,
        val allTime: Boolean,
        val start: LocalDateTime,
        val end: LocalDateTime,
        val scheduleRepeat: ScheduleRepeat,
        val attendees: List<Long>?,
        val description: String?,
    )
}
