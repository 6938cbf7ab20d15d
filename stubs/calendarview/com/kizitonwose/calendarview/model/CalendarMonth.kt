// Stand-in for com.github.kizitonwose:CalendarView 1.x (model.CalendarMonth), which no registry here serves.
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth

/** A month laid out as whole weeks starting on firstDayOfWeek, padded with days of the months around it. */
class CalendarMonth(val yearMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
    val weekDays: List<List<CalendarDay>>

    init {
        val first = yearMonth.atDay(1)
        val leadingDays = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val gridStart = first.minusDays(leadingDays.toLong())
        val weeks = (leadingDays + yearMonth.lengthOfMonth() + 6) / 7
        weekDays = (0 until weeks).map { week ->
            (0 until 7).map { day ->
                val date = gridStart.plusDays((week * 7 + day).toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(yearMonth.atEndOfMonth()) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
        }
    }
}
