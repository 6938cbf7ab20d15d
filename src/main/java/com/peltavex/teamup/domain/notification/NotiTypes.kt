package com.peltavex.teamup.domain.notification

import com.peltavex.teamup.domain.schedule.ScheduleNotiType
import com.peltavex.teamup.domain.todo.entity.TodoNotiType

sealed class NotiTypes {

    /**
     * Wraps the feature-specific type so one `type` field can hold either kind.
     */
    class Schedule(val type: ScheduleNotiType) : NotiTypes()

    class Todo(val type: TodoNotiType) : NotiTypes()

}
