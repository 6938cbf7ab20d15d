/*
 * The Kotlin form of a JSON object that wraps a notification list under "result".
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleNotificationResponseListResult(
    @Json(name = "result") val result: ScheduleNotificationResponseList
)
