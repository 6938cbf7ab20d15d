/*
 * Delete scopes: Current and After each carry a start and end date, while All carries none.
 */
package com.peltavex.teamup.domain.schedule

import java.time.LocalDate

sealed class ScheduleDeleteType {
    class Current(val startDate: LocalDate, val endDate: LocalDate) : ScheduleDeleteType()
    class After(val startDate: LocalDate, val endDate: LocalDate) : ScheduleDeleteType()
    object All : ScheduleDeleteType()
}
