/*
 * Two sort orders for schedules, labelled STARTED and ENDED.
 */
package com.peltavex.teamup.data.schedule

enum class ScheduleSort {
    STARTED,
    ENDED
}
