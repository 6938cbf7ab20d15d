/*
 * Contract for checking whether something repeats like a given ScheduleRepeat.
 */
package com.peltavex.teamup.domain.schedule

interface RepeatCompare {
    fun isSameRepeat(other: ScheduleRepeat): Boolean
}
