/*
 * Holds one schedule notification read from JSON, with each property bound to the key of the same
 * name. Only detailType and startDate are nullable, so every other key must carry a value.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleNotificationResponse(
    @Json(name = "notiSeq") val notiSeq: Long,
    @Json(name = "teamSeq") val teamSeq: Long,
    @Json(name = "scheduleSeq") val scheduleSeq: Long,
    @Json(name = "userSeq") val userSeq: Long,
    @Json(name = "createdUser") val createdUser: Long,
    @Json(name = "title") val title: String,
    @Json(name = "created") val created: Long,
    @Json(name = "type") val type: String,
    @Json(name = "detailType") val detailType: List<String>?,
    @Json(name = "status") val status: Int,
    @Json(name = "startDate") val startDate: String?,
)
