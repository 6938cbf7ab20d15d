/*
 * Turns a schedule's start and end times into a ViewString for the detail screen. It picks one of
 * five layouts using three checks. The first is whether allTime is set. The second is whether the
 * ends fall on different calendar dates. For same-date timed schedules, the third is whether both
 * ends sit on the same side of noon. Each layout is built inside a ViewString.Generate block that
 * loads its pattern and template strings through getString.
 */
package com.peltavex.teamup.ui.schedule.detail.mapper

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.base.ViewString
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object ScheduleDetailMapper {
    fun mapScheduleDateToViewString(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        allTime: Boolean
    ): ViewString {
        // When allTime is true, both branches load the same pattern resource and differ only in
        // whether the end is printed.
        val date = if (allTime) {
            // Comparing toLocalDate values means 23:00 on one day to 01:00 the next counts as two
            // dates, so both ends are shown.
            if (startDateTime.toLocalDate() != endDateTime.toLocalDate()) {
                ViewString.Generate {
                    val allTimeDateFormat = DateTimeFormatter.ofPattern(
                        getString(R.string.schedule_detail_date_yyyy_mm_dd_e)
                    )

                    getString(R.string.schedule_date_format3).format(
                        startDateTime.format(allTimeDateFormat).toString(),
                        endDateTime.format(allTimeDateFormat).toString()
                    )
                }
            } else {
                // Same date: only the start is formatted and passed to a one-argument template,
                // and the end value is not used.
                ViewString.Generate {
                    val allTimeDateFormat = DateTimeFormatter.ofPattern(
                        getString(R.string.schedule_detail_date_yyyy_mm_dd_e)
                    )

                    getString(R.string.schedule_date_format1).format(
                        startDateTime.format(allTimeDateFormat).toString(),
                    )
                }
            }
        } else {
            // Timed schedules spanning dates format both ends with one shared pattern and use
            // template format2 rather than format3.
            if (startDateTime.toLocalDate() != endDateTime.toLocalDate()) {
                ViewString.Generate {
                    val dateFormat = DateTimeFormatter.ofPattern(
                        getString(R.string.schedule_detail_date_yyyy_mm_dd_e_a_hhdd)
                    )

                    getString(R.string.schedule_date_format2).format(
                        startDateTime.format(dateFormat).toString(),
                        endDateTime.format(dateFormat).toString()
                    )
                }
            } else {
                // Since && binds tighter than ||, this reads as (both before 12) or (both at or
                // after 12). So 09:00 to 11:30 or 13:00 to 18:00 passes, while 11:00 to 13:00
                // fails because it crosses noon.
                if (startDateTime.hour < 12 && endDateTime.hour < 12
                    || startDateTime.hour >= 12 && endDateTime.hour >= 12
                ) {
                    ViewString.Generate {
                        val startDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_yyyy_mm_dd_e_a_hhdd)
                        )

                        // The start and end use different pattern resources here, and this branch
                        // and the next differ only in which end pattern they load.
                        val endDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_hhdd)
                        )

                        getString(R.string.schedule_date_format3).format(
                            startDateTime.format(startDateFormat).toString(),
                            endDateTime.format(endDateFormat).toString()
                        )
                    }

                } else {
                    // The ends fall on opposite sides of noon, so the end pattern loaded here
                    // differs from the one in the branch above.
                    ViewString.Generate {
                        val startDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_yyyy_mm_dd_e_a_hhdd)
                        )

                        val endDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_a_hhdd)
                        )

                        getString(R.string.schedule_date_format3).format(
                            startDateTime.format(startDateFormat).toString(),
                            endDateTime.format(endDateFormat).toString()
                        )
                    }
                }
            }
        }

        // Each of the five paths above assigns a ViewString.Generate, so every input yields a
        // generated string.
        return date
    }
}
