/*
 * Holds the notification list found under the "result" key of a JSON object.
 */
package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodoNotificationResponseListResult(
    @Json(name = "result")
    val result: TodoNotificationResponseList,
)
