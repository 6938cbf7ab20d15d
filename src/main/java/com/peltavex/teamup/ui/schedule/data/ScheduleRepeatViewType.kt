/*
 * Repeat choices: none, or daily, weekly, monthly or yearly recurrence.
 */
package com.peltavex.teamup.ui.schedule.data

enum class ScheduleRepeatViewType {
    NONE,
    EVERY_DAY,
    EVERY_WEEK,
    EVERY_MONTH,
    EVERY_YEAR
}
