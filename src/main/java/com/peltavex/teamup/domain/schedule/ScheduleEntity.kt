/*
 * Flat summary of one schedule's type, period kind, title, place and time span, with no attendee
 * data.
 */
package com.peltavex.teamup.domain.schedule

import java.time.LocalDateTime

data class ScheduleEntity(
    val scheduleSeq: Long,
    val scheduleType: ScheduleType,
    val periodType: SchedulePeriodType,
    val title: String,
    val place: String?,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
)
