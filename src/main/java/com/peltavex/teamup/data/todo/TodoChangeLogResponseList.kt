/*
 * Holds the change-log entries read from the JSON key changeLogList.
 */
package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodoChangeLogResponseList(
    @Json(name = "changeLogList")
    val changeLogList: List<TodoChangeLogResponse>
)
