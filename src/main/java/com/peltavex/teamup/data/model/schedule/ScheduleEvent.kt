/*
 * Models the kinds of schedule event as a sealed hierarchy of immutable data classes, each
 * carrying a team id and, except InformRemove, a schedule id; a when over ScheduleEvent can cover
 * every case without an else branch.
 */
package com.peltavex.teamup.data.model.schedule

sealed class ScheduleEvent {
    data class NewSchedule(
        val team : Long,
        val schedule : Long,
        val title : String,
        val user : Long,
    ) : ScheduleEvent()

    data class RemoveSchedule(
        val team : Long,
        val schedule : Long,
        val title : String,
        val user : Long,
    ) : ScheduleEvent()

    data class EditSchedule(
        val team : Long,
        val schedule : Long,
        val title : String,
        val logType : List<String>,
        val user : Long,
    ) : ScheduleEvent()

    /**
     * contentView is a Boolean here, unlike the YES string in ScheduleBaseEvent.
     */
    data class RemindSchedule(
        val team : Long,
        val schedule : Long,
        val contentView : Boolean,
        val title : String,
        val startTime : Long,
    ) : ScheduleEvent()

    data class InformRead(
        val team : Long,
        val schedule : Long,
    ) : ScheduleEvent()

    data class InformRemove(
        val team : Long,
        val noti : Long,
        val read : Long,
    ) : ScheduleEvent()
}
