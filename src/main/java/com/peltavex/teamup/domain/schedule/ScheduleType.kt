package com.peltavex.teamup.domain.schedule

import com.peltavex.teamup.domain.todo.entity.TodoStatus

sealed class ScheduleType {
    object Normal : ScheduleType()
    object Holiday : ScheduleType()
    data class Todo(val status: TodoStatus) : ScheduleType()
}
