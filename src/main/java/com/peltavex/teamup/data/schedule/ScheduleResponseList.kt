package com.peltavex.teamup.data.schedule

import com.peltavex.teamup.data.todo.TodoSimpleResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleResponseList(
    @Json(name = "date")
    val date: String,
    @Json(name = "scheduleList")
    val scheduleList: List<ScheduleResponse>,
    @Json(name = "scheduleTodoList")
    val todoList: List<TodoSimpleResponse>,
)
