/*
 * Groups three YearMonth values: a current month plus begin and end months.
 */
package com.peltavex.teamup.ui.schedule.data

import java.time.YearMonth

data class CalendarPeriodData(
    val current : YearMonth,
    val begin : YearMonth,
    val end : YearMonth
)
