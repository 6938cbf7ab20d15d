/*
 * Wraps the list of notifications found under the "notis" key of a JSON object.
 */
package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodoNotificationResponseList(
    @Json(name = "notis")
    val notis: List<TodoNotificationResponse>,
)
