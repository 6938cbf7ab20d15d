/*
 * Holds one holiday entry read from JSON: a sequence number, the holiday value and a description,
 * all required.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HolidayResponse(
    @Json(name = "seq")
    val seq: Long,
    @Json(name = "holiday")
    val holiday: String,
    @Json(name = "description")
    val description: String
)
