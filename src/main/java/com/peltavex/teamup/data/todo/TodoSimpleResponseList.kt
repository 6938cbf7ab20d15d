package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodoSimpleResponseList(
        @Json(name = "todoList")
        val todoList: List<TodoSimpleResponse>
)
