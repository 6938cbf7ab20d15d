// Stand-in for com.github.kizitonwose:CalendarView 1.x (utils extensions), which no registry here serves.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

fun LocalDate.getYearMonth(): YearMonth = YearMonth.of(year, month)
