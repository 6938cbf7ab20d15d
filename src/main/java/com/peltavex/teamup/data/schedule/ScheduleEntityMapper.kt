/*
 * Converts domain schedule delete and edit choices into the string values sent with schedule
 * requests. Delete choices become a mode plus optional start and end dates, and edit choices
 * become a mode string or null.
 */
package com.peltavex.teamup.data.schedule

import com.peltavex.teamup.domain.schedule.ScheduleDeleteType
import com.peltavex.teamup.domain.schedule.ScheduleEditType
import java.time.format.DateTimeFormatter

object ScheduleEntityMapper {
    /**
     * Formats a date as eight digits, year then month then day, with no separators.
     */
    private val localDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd")

    fun scheduleDeleteTypeToRequestParam(scheduleDeleteType: ScheduleDeleteType): Triple<String, String?, String?> {
        return when (scheduleDeleteType) {
            is ScheduleDeleteType.Current -> Triple("CURRENT", localDateFormat.format(scheduleDeleteType.startDate).toString(), localDateFormat.format(scheduleDeleteType.endDate).toString())
            is ScheduleDeleteType.After -> Triple("AFTER", localDateFormat.format(scheduleDeleteType.startDate).toString(), localDateFormat.format(scheduleDeleteType.endDate).toString())
            // All covers no date range, so both date slots are null.
            ScheduleDeleteType.All -> Triple("ALL", null, null)
        }
    }

    fun scheduleEditTypeToRequestParam(scheduleEditType: ScheduleEditType): String? {
        return when (scheduleEditType) {
            // NONE yields null instead of a mode string.
            ScheduleEditType.NONE -> null
            ScheduleEditType.CURRENT -> "CURRENT"
            ScheduleEditType.AFTER -> "AFTER"
        }
    }
}
