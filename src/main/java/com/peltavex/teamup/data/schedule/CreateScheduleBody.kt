/*
 * Request body for creating a schedule, turned into JSON by a Moshi-generated adapter. The @Json
 * names set the keys, so team is sent as teamSeq. Nullable fields such as times, repeat settings
 * and attendees are optional. With Moshi's default settings, null values are left out of the
 * output.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter is generated at compile time rather than built by reflection.
 */
@JsonClass(generateAdapter = true)
data class CreateScheduleBody(
    @Json(name = "teamSeq") val team: Long,
    @Json(name = "title") val title: String,
    @Json(name = "allTime") val allTime: Boolean,
    @Json(name = "place") val place: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "startTime") val startTime: String?,
    @Json(name = "endTime") val endTime: String?,
    @Json(name = "repeatStatus") val repeatStatus: String?,
    @Json(name = "repeatType") val repeatType: String?,
    @Json(name = "repeatInfo") val repeatInfo: String?,
    @Json(name = "repeatPeriod") val repeatPeriod: String?,
    @Json(name = "repeatEndDate") val repeatEndDate: String?,
    @Json(name = "attendees") val attendees: List<Long>?,
    @Json(name = "description") val description: String?
)
