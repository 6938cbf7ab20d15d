/*
 * Commands the schedule search view model sends to its view: open a bounded date picker, focus a
 * result row, open a schedule's detail, or mark that a search started.
 */
package com.peltavex.teamup.ui.schedule.search

import java.time.LocalDate
import java.util.TimeZone

sealed class ScheduleSearchAction {

    class PickDate(
        val isStartDate: Boolean,
        val endMilliSec: Long?,
        val currentMilliSec: Long,
        val timeZone: TimeZone
    ) : ScheduleSearchAction()

    class FocusItem(val position: Int) : ScheduleSearchAction()

    class MoveToScheduleDetail(val seq: Long, val startDate: LocalDate) : ScheduleSearchAction()

    object SearchStarted : ScheduleSearchAction()
}
