/*
 * Carries one schedule search result, each property read from the JSON key of the same name.
 * Non-null properties are required in the JSON; nullable ones may be missing or null, and dates
 * and times stay as unparsed strings.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds ScheduleSearchResponseJsonAdapter by name for this type, so property changes here
 * must be mirrored in that adapter.
 */
@JsonClass(generateAdapter = true)
data class ScheduleSearchResponse(
    @Json(name = "seq") val seq : Long,
    @Json(name = "userSeq") val userSeq : Long,
    @Json(name = "teamSeq") val teamSeq : Long,
    @Json(name = "creatorSeq") val creatorSeq : Long,
    @Json(name = "scheduleSeq") val scheduleSeq : Long,
    @Json(name = "scheduleGroupSeq") val scheduleGroupSeq : Long,
    @Json(name = "title") val title : String,
    @Json(name = "place") val place : String?,
    @Json(name = "allTime") val allTime : Boolean,
    @Json(name = "remindSend") val remindSend : String?,
    @Json(name = "startDate") val startDate : String,
    @Json(name = "startTime") val startTime : String?,
    @Json(name = "endDate") val endDate : String,
    @Json(name = "endTime") val endTime : String?,
    @Json(name = "repeatStatus") val repeatStatus : String?,
    @Json(name = "repeatEndDate") val repeatEndDate : String?,
    @Json(name = "url") val url : String?,
    @Json(name = "created") val created : Long,
)
