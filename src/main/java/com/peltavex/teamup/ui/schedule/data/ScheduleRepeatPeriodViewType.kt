/*
 * Two repeat period units, day or week, for repeat settings.
 */
package com.peltavex.teamup.ui.schedule.data

enum class ScheduleRepeatPeriodViewType{
    DAY,
    WEEK
}
