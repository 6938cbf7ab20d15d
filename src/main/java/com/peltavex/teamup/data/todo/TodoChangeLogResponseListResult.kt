package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list arrives nested under a required "result" key.
 */
@JsonClass(generateAdapter = true)
data class TodoChangeLogResponseListResult(
    @Json(name = "result")
    val result: TodoChangeLogResponseList
)
