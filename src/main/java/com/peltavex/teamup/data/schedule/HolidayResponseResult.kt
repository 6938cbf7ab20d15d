/*
 * Wraps the list of holidays found under the JSON key "result"; the list is required.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HolidayResponseResult(
    @Json(name = "result")
    val result: List<HolidayResponse>
)
