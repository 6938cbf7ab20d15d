/*
 * Holds one result row from ScheduleRepository.searchSchedule: identifiers, title, time span,
 * all-day flag and creator name.
 */
package com.peltavex.teamup.domain.schedule

import java.time.LocalDateTime

data class ScheduleSearchEntity(
    val teamSeq: Long,
    val seq: Long,
    val scheduleSeq: Long,
    val allTime: Boolean,
    val title: String,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val creatorName: String
)
