/*
 * Turns a domain ScheduleRepeat into display data. None and Day get only a type label, while Week,
 * Month and Year get a type label plus detail text. Detail text is either a string resource with
 * format arguments or a ViewString.Generate lambda that builds the text from whatever getString
 * source it is given. Both the Week detail and the weekday parts of Month and Year rely on
 * mapDayOfWeekToStringResInt for names.
 */
package com.peltavex.teamup.ui.schedule.repeat

import com.peltavex.teamup.R
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewData

object ScheduleRepeatEntityMapper {

    /**
     * The when has no else, so it compiles only while it covers every ScheduleRepeat case; a new
     * case needs a branch here.
     */
    fun mapScheduleRepeatToString(scheduleRepeat: ScheduleRepeat): ScheduleRepeatViewData {
        return when (scheduleRepeat) {
            ScheduleRepeat.None -> ScheduleRepeatViewData.Type(
                ViewString.Resource(R.string.schedule_detail_repeat_none)
            )
            is ScheduleRepeat.Day -> ScheduleRepeatViewData.Type(
                ViewString.Resource(R.string.schedule_detail_repeat_day)
            )
            is ScheduleRepeat.Week -> {
                // Week detail is marked unchangeable with infoChangeability = false, unlike Month
                // and Year.
                ScheduleRepeatViewData.TypeAndInfo(
                    ViewString.Resource(R.string.schedule_repeat_edit_repeat_week),
                    ViewString.Generate {
                        // Generate delays lookup until a string source is supplied, and the
                        // weekday name is resolved only then.
                        it.getString(
                            mapDayOfWeekToStringResInt(scheduleRepeat.daysOfWeek)
                        )
                    },
                    infoChangeability = false
                )
            }
            is ScheduleRepeat.Month -> {
                // Month detail depends on repeatPeriod: Week gives a week number plus weekday, and
                // Day gives a day number.
                ScheduleRepeatViewData.TypeAndInfo(
                    ViewString.Resource(R.string.schedule_repeat_edit_repeat_month),
                    when (val period = scheduleRepeat.repeatPeriod) {
                        is ScheduleRepeat.RepeatPeriod.Week -> {
                            ViewString.Generate {
                                // The template is fetched first and then filled in order with the
                                // week number and the weekday name, e.g. week 2 and MON give 2 and
                                // the Monday string.
                                String.format(
                                    it.getString(
                                        R.string.schedule_repeat_edit_period_month_week
                                    ),
                                    period.week,
                                    it.getString(mapDayOfWeekToStringResInt(period.dayOfWeek))
                                )
                            }
                        }
                        is ScheduleRepeat.RepeatPeriod.Day -> {
                            // Only a plain number is needed here, so a resource with a format
                            // argument is enough; Generate is used above only because the weekday
                            // needs its own lookup.
                            ViewString.Resource(
                                R.string.schedule_repeat_edit_period_month_day,
                                period.day
                            )
                        }
                    },
                    infoChangeability = true
                )
            }
            is ScheduleRepeat.Year -> {
                // Year mirrors Month but puts scheduleRepeat.month before the period values in
                // every set of arguments.
                ScheduleRepeatViewData.TypeAndInfo(
                    ViewString.Resource(R.string.schedule_repeat_edit_repeat_year),
                    when (val period = scheduleRepeat.repeatPeriod) {
                        is ScheduleRepeat.RepeatPeriod.Week -> {
                            ViewString.Generate {
                                // Arguments go in the order month, week, weekday name, and the
                                // year_month_week template must expect that order.
                                String.format(
                                    it.getString(
                                        R.string.schedule_repeat_edit_period_year_month_week
                                    ),
                                    scheduleRepeat.month,
                                    period.week,
                                    it.getString(mapDayOfWeekToStringResInt(period.dayOfWeek))
                                )
                            }
                        }
                        is ScheduleRepeat.RepeatPeriod.Day -> {
                            ViewString.Resource(
                                R.string.schedule_repeat_edit_period_year_month_day,
                                scheduleRepeat.month,
                                period.day
                            )
                        }
                    },
                    infoChangeability = true
                )
            }
        }
    }

    /**
     * Maps each of the seven weekday constants to its name resource, with no else branch.
     */
    fun mapDayOfWeekToStringResInt(dayOfWeek: ScheduleRepeat.DayOfWeek): Int {
        return when (dayOfWeek) {
            ScheduleRepeat.DayOfWeek.SUN -> R.string.sunday
            ScheduleRepeat.DayOfWeek.MON -> R.string.monday
            ScheduleRepeat.DayOfWeek.TUE -> R.string.tuesday
            ScheduleRepeat.DayOfWeek.WED -> R.string.wednesday
            ScheduleRepeat.DayOfWeek.THU -> R.string.thursday
            ScheduleRepeat.DayOfWeek.FRI -> R.string.friday
            ScheduleRepeat.DayOfWeek.SAT -> R.string.saturday

        }
    }
}
