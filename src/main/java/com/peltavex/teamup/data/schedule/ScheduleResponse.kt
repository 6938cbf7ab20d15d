/*
 * The Kotlin form of a schedule JSON object, with its dates and times kept as strings exactly as
 * received. Through Moshi, a JSON object that lacks any non-null field, such as title or
 * startDate, fails to decode. The nullable fields place, startTime, endTime, url and repeatEndDate
 * may be absent or null.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleResponse(
    @Json(name = "teamSeq") val teamSeq: Long,
    @Json(name = "scheduleSeq") val scheduleSeq: Long,
    @Json(name = "allTime") val allTime: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "place") val place: String?,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "startTime") val startTime: String?,
    @Json(name = "endTime") val endTime: String?,
    @Json(name = "userSeq") val userSeq: Long,
    @Json(name = "url") val url: String?,
    @Json(name = "repeatStatus") val repeatStatus: String,
    @Json(name = "repeatEndDate") val repeatEndDate: String?,
)
