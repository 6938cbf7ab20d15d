package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires a non-null "result" object.
 */
@JsonClass(generateAdapter = true)
data class TodoDetailResponse(
    @Json(name = "result")
    val result: TodoDetailResponseResult
)
