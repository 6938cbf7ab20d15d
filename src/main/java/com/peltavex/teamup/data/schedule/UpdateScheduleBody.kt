/*
 * Request data for a schedule update. team, serialized as teamSeq, is the only non-null property,
 * and every other one, including attendees, may be null. Dates, times and repeat settings are
 * plain strings, so this type enforces no format on them.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateScheduleBody(
    @Json(name = "teamSeq") val team: Long,
    @Json(name = "title") val title: String?,
    @Json(name = "allTime") val allTime: Boolean?,
    @Json(name = "place") val place: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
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
