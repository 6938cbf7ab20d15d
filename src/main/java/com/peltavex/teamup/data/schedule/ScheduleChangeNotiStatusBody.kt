/*
 * Holds a team, a notifySeq and an integer status, serialized under JSON keys of the same names.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleChangeNotiStatusBody(
    @Json(name = "team")
    val team: Long,
    @Json(name = "notifySeq")
    val notifySeq: Long,
    @Json(name = "status")
    val status: Int
)
