/*
 * Counts calendar days between two date-times, ignoring clock time, for threshold checks.
 */
package com.peltavex.teamup.ui.schedule.repeat

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class LocalDateTimeDuration(
    startDateTime: LocalDateTime,
    endDateTime: LocalDateTime
) {

    /**
     * 23:50 to next-day 00:10 counts 1; end before start goes negative, failing every check.
     */
    private val days = ChronoUnit.DAYS.between(
        startDateTime.toLocalDate(),
        endDateTime.toLocalDate()
    )

    fun isOverADay(): Boolean {
        return days >= 1
    }

    fun isOver7Days(): Boolean {
        return days >= 7
    }

    fun isOver28Days(): Boolean {
        return days >= 28
    }

    fun isOver365Days(): Boolean {
        return days >= 365
    }
}
