package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodoSimpleResponseResult(
        @Json(name = "result")
        val result: TodoSimpleResponseList
)
