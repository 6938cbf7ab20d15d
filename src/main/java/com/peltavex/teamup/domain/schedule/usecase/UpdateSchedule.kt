/*
 * Updates one schedule of a team by handing every Param field, in order, to
 * ScheduleRepository.updateSchedule and returning its Single of Long.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.schedule.ScheduleEditType
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository

import io.reactivex.Single

import java.time.LocalDateTime

import javax.inject.Inject

class UpdateSchedule @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) : SingleUseCase<Long, UpdateSchedule.Param> {

    /**
     * Only team, schedule and editType are non-null; the other fields may be null, and the
     * repository, not this class, decides what null means.
     */
    class Param(
        val team: Long,
        val schedule: Long,
        val editType: ScheduleEditType,
        val title: String?,
        val place: String?,
        val allTime: Boolean?,
        val start: LocalDateTime?,
        val end: LocalDateTime?,
        val scheduleRepeat: ScheduleRepeat?,
        val attendees: List<Long>?,
        val description: String?
    )

    /**
     * All eleven values go by position, so reordering either signature could swap same-typed
     * arguments such as title, place and description.
     */
    override fun execute(parameter: Param): Single<Long> =
        scheduleRepository.updateSchedule(
            parameter.team,
            parameter.schedule,
            parameter.editType,
            parameter.title,
            parameter.place,
            parameter.allTime,
            parameter.start,
            parameter.end,
            parameter.scheduleRepeat,
            parameter.attendees,
            parameter.description,
        )
}
