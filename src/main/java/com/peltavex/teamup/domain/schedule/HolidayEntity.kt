/*
 * Holiday record pairing a sequence id and title with its date.
 */
package com.peltavex.teamup.domain.schedule

import java.time.LocalDate

data class HolidayEntity(
    val holidaySeq: Long,
    val title: String,
    val date: LocalDate
)
