/*
 * Holds the Long returned under the JSON key "result".
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleUpdateResponse(
    @Json(name = "result") val result: Long
)
