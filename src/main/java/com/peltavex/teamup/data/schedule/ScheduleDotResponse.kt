/*
 * Carries a list of strings under the JSON key result.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleDotResponse(
    @Json(name = "result")
    val result: List<String>,
)
