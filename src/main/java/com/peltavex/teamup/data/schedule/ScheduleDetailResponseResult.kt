/*
 * Wraps one schedule detail under the JSON key result as a response envelope.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleDetailResponseResult(
    @Json(name = "result")
    val result: ScheduleDetailResponse,
)
