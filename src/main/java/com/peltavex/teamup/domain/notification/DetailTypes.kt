package com.peltavex.teamup.domain.notification

import com.peltavex.teamup.domain.schedule.ScheduleNotiDetailType
import com.peltavex.teamup.domain.todo.entity.TodoNotiDetailType

/**
 * Sealed, so a `when` over these two cases needs no else branch.
 */
sealed class DetailTypes {

    class Schedule(val details: List<ScheduleNotiDetailType>) : DetailTypes()

    class Todo(
        val details: List<TodoNotiDetailType>
    ) : DetailTypes()

}
