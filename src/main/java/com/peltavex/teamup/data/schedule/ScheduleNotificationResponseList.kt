/*
 * The Kotlin form of a JSON object holding a non-null "notis" list of schedule notifications.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleNotificationResponseList(
    @Json(name = "notis") val notis: List<ScheduleNotificationResponse>
)
