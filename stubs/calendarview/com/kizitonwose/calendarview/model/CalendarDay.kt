// Stand-in for com.github.kizitonwose:CalendarView 1.x (model.CalendarDay), which no registry here serves.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

/** One cell of a month's grid. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)
