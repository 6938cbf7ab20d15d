/*
 * Top-level wrapper whose result key holds the list of per-date schedule groups.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleResponseResult(
    @Json(name = "result")
    val result: List<ScheduleResponseList>,
)
