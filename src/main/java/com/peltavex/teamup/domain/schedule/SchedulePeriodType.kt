/*
 * Three period kinds, used as ScheduleEntity.periodType to classify a schedule.
 */
package com.peltavex.teamup.domain.schedule

enum class SchedulePeriodType {
    ALLDAY,
    CONTINUE,
    TODAY
}
