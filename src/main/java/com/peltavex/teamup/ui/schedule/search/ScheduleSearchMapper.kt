/*
 * Turns domain schedule search results and their dates into display data. Each formatter returns a
 * ViewString.Generate block that calls getString, so date patterns and templates are read from
 * string resources only when the text is resolved. mapScheduleDateToViewString picks one of five
 * layouts using three checks: the all-day flag, whether start and end fall on the same calendar
 * date, and, for timed schedules on one day, whether both times fall in the same half of the day.
 */
package com.peltavex.teamup.ui.schedule.search

import com.peltavex.teamup.R
import com.peltavex.teamup.domain.schedule.ScheduleSearchEntity
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.data.ScheduleSearchViewData
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object ScheduleSearchMapper {

    /**
     * The pattern comes from resources inside the block, so the date is formatted only when the
     * ViewString is resolved.
     */
    fun mapLocalDate(
        date: LocalDate
    ) = ViewString.Generate {
        val dateFormat = DateTimeFormatter.ofPattern(
            getString(R.string.schedule_search_duration_date_format)
        )

        dateFormat.format(date).toString()
    }

    fun mapToScheduleSearchViewData(
        search: String,
        list: List<ScheduleSearchEntity>
    ): List<ScheduleSearchViewData> {
        // Every entity is wrapped with the same search text, and input order is kept. An empty
        // list gives an empty list.
        return list.map { scheduleEntity ->
            ScheduleSearchViewData.getInstance(
                search,
                scheduleEntity
            )
        }
    }

    fun mapScheduleDateToViewString(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        allTime: Boolean
    ): ViewString {
        return if (allTime) {
            // For all-day schedules only the dates are compared, and the times are ignored. For
            // example, the 3rd to the 5th shows two dates, while a single day shows one date
            // through format1.
            if (startDateTime.toLocalDate() != endDateTime.toLocalDate()) {
                ViewString.Generate {
                    val allTimeDateFormat = DateTimeFormatter.ofPattern(
                        getString(R.string.schedule_detail_date_yyyy_mm_dd_e)
                    )
                    String.format(
                        getString(R.string.schedule_date_format3),
                        startDateTime.format(allTimeDateFormat),
                        endDateTime.format(allTimeDateFormat)
                    )
                }
            } else {
                ViewString.Generate {
                    val allTimeDateFormat = DateTimeFormatter.ofPattern(
                        getString(R.string.schedule_detail_date_yyyy_mm_dd_e)
                    )
                    String.format(
                        getString(R.string.schedule_date_format1),
                        startDateTime.format(allTimeDateFormat)
                    )
                }
            }
        } else {
            // A timed schedule that spans days shows both ends as full date-times through format2.
            if (startDateTime.toLocalDate() != endDateTime.toLocalDate()) {
                ViewString.Generate {
                    val dateFormat = DateTimeFormatter.ofPattern(
                        getString(R.string.schedule_detail_date_yyyy_mm_dd_e_a_hhdd)
                    )
                    String.format(
                        getString(R.string.schedule_date_format2),
                        startDateTime.format(dateFormat),
                        endDateTime.format(dateFormat)
                    )
                }
            } else {
                // Start and end in the same half of the day: the end time is shown without the AM/PM marker
                if ((startDateTime.hour < 12 && endDateTime.hour < 12) ||
                    (startDateTime.hour >= 12 && endDateTime.hour >= 12)
                ) {
                    // For example, 09:00 to 11:30 on one day keeps both hours below 12, so the end
                    // uses the shorter pattern. Hour 12 counts as afternoon.
                    ViewString.Generate {
                        val startDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_yyyy_mm_dd_e_a_hhdd)
                        )
                        val endDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_hhdd)
                        )
                        String.format(
                            getString(R.string.schedule_date_format3),
                            startDateTime.format(startDateFormat),
                            endDateTime.format(endDateFormat)
                        )
                    }
                } else {
                    // The schedule crosses noon, for example 10:00 to 14:00, so the end pattern
                    // keeps its AM/PM marker.
                    ViewString.Generate {
                        val startDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_yyyy_mm_dd_e_a_hhdd)
                        )
                        val endDateFormat = DateTimeFormatter.ofPattern(
                            getString(R.string.schedule_detail_date_a_hhdd)
                        )
                        String.format(
                            getString(R.string.schedule_date_format3),
                            startDateTime.format(startDateFormat),
                            endDateTime.format(endDateFormat)
                        )
                    }
                }
            }
        }
    }
}
