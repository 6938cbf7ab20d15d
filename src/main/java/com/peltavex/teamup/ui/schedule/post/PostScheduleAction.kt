/*
 * Sealed set of actions for the schedule posting screen, each subclass carrying only the values
 * its handler needs. The two picker actions share the start time, optional end time, current time
 * and time zone, and the date-time variant adds a minute unit. The remaining actions cover
 * choosing users for a team group, editing the repeat rule for a start and end range, showing edit
 * menu entries, reporting a created or updated schedule, and switching the loading view.
 */
package com.peltavex.teamup.ui.schedule.post

import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import java.time.LocalDateTime
import java.util.TimeZone

sealed class PostScheduleAction {
    class PickDate(
        val isStartDate: Boolean,
        val startMilliSec: Long,
        val endMilliSec: Long?,
        val currentMilliSec: Long,
        val timeZone: TimeZone
    ) : PostScheduleAction()

    class PickDateTime(
        val isStartDate: Boolean,
        val startMilliSec: Long,
        val endMilliSec: Long?,
        val currentMilliSec: Long,
        val minuteUnit: Int,
        val timeZone: TimeZone
    ) : PostScheduleAction()

    class SelectUsers(
        val teamIndex: Long,
        val groupName: String,
        val maxUserCount: Int
    ) : PostScheduleAction()

    class CreateOrUpdateScheduleRepeat(
        val startDateTime: LocalDateTime,
        val endDateTime: LocalDateTime,
        val scheduleRepeat: ScheduleRepeat
    ) : PostScheduleAction()

    /**
     * An object because it carries no data, so every emission is the same single instance.
     */
    object CreatedSchedule : PostScheduleAction()

    class ShowEditMenu(val editMenu: List<Int>) : PostScheduleAction()

    class UpdatedSchedule(val scheduleSeq: Long) : PostScheduleAction()

    class ToggleLoadingView(val visibility: Boolean) : PostScheduleAction()
}
