/*
 * Wraps the list of schedule search responses found under the JSON key "result".
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleSearchResult(
    @Json(name = "result") val result: MutableList<ScheduleSearchResponse>
)
