/*
 * Turns an incoming EventInfo into a typed ScheduleEvent by comparing its type string, ignoring
 * case, against six schedule event names. Each matching branch copies only the fields its case
 * needs from event.schedule. Any other type throws a RuntimeException, so callers must send only
 * schedule events here.
 */
package com.peltavex.teamup.data.model.schedule

import com.peltavex.teamup.data.model.EventInfo

import javax.inject.Inject

class ScheduleEventMapper @Inject constructor() {
    fun map(event: EventInfo): ScheduleEvent {
        // Inside the when, it refers to event.schedule, while the conditions still test
        // event.type.
        return event.schedule.let {
            when {
                //알림 읽음
                event.type.equals("schedule.informread", ignoreCase = true) -> {
                    // Only the team and the schedule id are kept; title, user and the other
                    // payload fields are dropped for this case.
                    ScheduleEvent.InformRead(it.team, it.schedule)
                }
                //알림삭제
                event.type.equals("schedule.informremove", ignoreCase = true) -> {
                    ScheduleEvent.InformRemove(it.team, it.noti, it.read)
                }
                //새 일정 등록
                event.type.equals("schedule.schedule", ignoreCase = true) -> {
                    ScheduleEvent.NewSchedule(it.team, it.schedule, it.title, it.user)
                }
                //일정 삭제
                event.type.equals("schedule.remove", ignoreCase = true) -> {
                    ScheduleEvent.RemoveSchedule(it.team, it.schedule, it.title, it.user)
                }
                //일정 수정
                event.type.equals("schedule.edit", ignoreCase = true) -> {
                    ScheduleEvent.EditSchedule(it.team, it.schedule, it.title, it.logType, it.user)
                }
                //일정 리마인드
                event.type.equals("schedule.remind", ignoreCase = true) -> {
                    // contentView is reduced to a Boolean through isShowContent(), and startTime
                    // goes in as the time of the reminder.
                    ScheduleEvent.RemindSchedule(
                        it.team,
                        it.schedule,
                        it.isShowContent(),
                        it.title,
                        it.startTime
                    )
                }
                else -> throw RuntimeException("event type is not schedule event")
            }
        }
    }
}
