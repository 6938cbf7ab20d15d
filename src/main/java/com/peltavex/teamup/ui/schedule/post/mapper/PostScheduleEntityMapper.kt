/*
 * Turns schedule domain values into ViewString values for the post screen: repeat rules become
 * readable descriptions, and dates become formatted text. Most results are ViewString.Generate
 * lambdas, so string resources and patterns are looked up only when the caller resolves the
 * ViewString with the lambda's argument. Weekday names come from ScheduleRepeatEntityMapper, and
 * ordinal and month words come from TimeUtil.
 */
package com.peltavex.teamup.ui.schedule.post.mapper

import com.peltavex.teamup.R
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEntityMapper
import com.peltavex.teamup.util.TimeUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object PostScheduleEntityMapper {

    /**
     * Null and None share the no-repeat text. Month and Year rules branch again on repeatPeriod: a
     * Day period passes the day number as a format argument, while a Week period combines the
     * ordinal of the week with a weekday name. A ScheduleRepeat type not matched by any branch
     * reaches the else branch and throws.
     */
    fun mapScheduleRepeatToString(scheduleRepeat: ScheduleRepeat?): ViewString {
        return when {
            scheduleRepeat == null || scheduleRepeat == ScheduleRepeat.None -> ViewString.Resource(R.string.schedule_detail_repeat_none)

            scheduleRepeat is ScheduleRepeat.Day -> ViewString.Resource(R.string.schedule_detail_repeat_day)

            // The weekday resource id is resolved to text first, and then that text is inserted
            // into the weekly template with String.format.
            scheduleRepeat is ScheduleRepeat.Week -> ViewString.Generate {
                val daysOfWeek = it.getString(
                    ScheduleRepeatEntityMapper.mapDayOfWeekToStringResInt(scheduleRepeat.daysOfWeek)
                )
                String.format(
                    it.getString(R.string.schedule_detail_repeat_week),
                    daysOfWeek
                )
            }

            // The Day case can use a plain Resource with the day as its argument, because no
            // nested lookup is needed. The Week case needs Generate, since the weekday name must
            // be resolved before formatting.
            scheduleRepeat is ScheduleRepeat.Month -> when (scheduleRepeat.repeatPeriod) {
                is ScheduleRepeat.RepeatPeriod.Day -> ViewString.Resource(
                    R.string.schedule_detail_repeat_month_day,
                    scheduleRepeat.repeatPeriod.day
                )

                is ScheduleRepeat.RepeatPeriod.Week -> ViewString.Generate {
                    String.format(
                        it.getString(R.string.schedule_detail_repeat_month_week),
                        TimeUtil.getOrdinalNumberString(scheduleRepeat.repeatPeriod.week),
                        it.getString(ScheduleRepeatEntityMapper.mapDayOfWeekToStringResInt(scheduleRepeat.repeatPeriod.dayOfWeek))
                    )
                }
            }

            scheduleRepeat is ScheduleRepeat.Year -> when (scheduleRepeat.repeatPeriod) {
                is ScheduleRepeat.RepeatPeriod.Day -> ViewString.Generate {
                    // This branch passes the format arguments to getString directly instead of
                    // calling String.format; the month is converted to its text by TimeUtil first.
                    it.getString(
                        R.string.schedule_detail_repeat_year_month_day,
                        TimeUtil.getMonthString(scheduleRepeat.month),
                        scheduleRepeat.repeatPeriod.day
                    )
                }

                is ScheduleRepeat.RepeatPeriod.Week -> ViewString.Generate {
                    String.format(
                        it.getString(R.string.schedule_detail_repeat_year_month_week),
                        TimeUtil.getMonthString(scheduleRepeat.month),
                        TimeUtil.getOrdinalNumberString(scheduleRepeat.repeatPeriod.week),
                        it.getString(ScheduleRepeatEntityMapper.mapDayOfWeekToStringResInt(scheduleRepeat.repeatPeriod.dayOfWeek))
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * The pattern is read from a string resource each time the ViewString is resolved, so changing
     * the format only needs a resource edit.
     */
    fun localDateTimeToString(localDateTime: LocalDateTime): ViewString {
        return ViewString.Generate {
            localDateTime.format(DateTimeFormatter.ofPattern(it.getString(R.string.post_schedule_local_date_time_format)))
        }
    }

    /**
     * When simpleType is true (the default), the short post_schedule_local_date_format pattern is
     * used. When it is false, the schedule_detail_date_yyyy_mm_dd_e pattern is used instead.
     */
    fun localDateToString(localDate: LocalDate, simpleType: Boolean = true): ViewString {
        return ViewString.Generate {
            localDate.format(DateTimeFormatter.ofPattern(it.getString(if (simpleType) R.string.post_schedule_local_date_format
            else R.string.schedule_detail_date_yyyy_mm_dd_e)))
        }
    }
}
