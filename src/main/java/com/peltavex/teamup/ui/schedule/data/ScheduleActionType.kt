/*
 * A closed set of screen actions, where each subclass carries only the data its action needs, such
 * as a date, a team index or a sequence number, so a `when` over them can be exhaustive.
 */
package com.peltavex.teamup.ui.schedule.data

import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import java.time.LocalDate
import java.util.TimeZone

sealed class ScheduleActionType {
    /**
     * Pairs a date with the DayViewData to apply to that day.
     */
    class UpdateDayItem(val localDate: LocalDate, val event: DayViewData) : ScheduleActionType()
    class ScrollToSpecificDate(val localDate: LocalDate) : ScheduleActionType()
    class CreateSchedule(val teamIndex: Long, val selectedDate: LocalDate) : ScheduleActionType()
    class UpdateSelectedDayText(val dayText: String) : ScheduleActionType()
    class ShowScheduleDetail(val scheduleSeq: Long, val startDate : LocalDate) : ScheduleActionType()
    class ShowTodoDetail(val todoSeq: Long) : ScheduleActionType()
    class ShowScheduleNotification(val teamIndex: Long) : ScheduleActionType()
    class SearchSchedule(val teamIndex: Long) : ScheduleActionType()
    /**
     * Start, end and selected values are given in milliseconds; the end, minute unit and time zone
     * are optional, while the pick mode is always required.
     */
    class OpenDatePicker(
        val startMilliSec: Long,
        val endMilliSec: Long?,
        val selectedMilliSec: Long,
        val minuteUnit: Int?,
        val timeZone: TimeZone?,
        val pickMode: DateTimePickerBottomDialogFragment.PickMode
    ) : ScheduleActionType()
}
