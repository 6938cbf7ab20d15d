/*
 * Holds one schedule's detail as read from JSON, with each property mapped through @Json to the
 * key of the same name.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-nullable properties such as scheduleSeq, title, startDate and teamSeq must be present and
 * non-null in the JSON. Nullable ones may be missing or null. Dates and times stay as strings and
 * are not parsed here.
 */
@JsonClass(generateAdapter = true)
data class ScheduleDetailResponse(
    @Json(name = "scheduleSeq")
    val scheduleSeq: Long,
    @Json(name = "allTime")
    val allTime: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "place")
    val place: String?,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String,

    @Json(name = "startTime")
    val startTime: String,

    @Json(name = "endTime")
    val endTime: String,

    @Json(name = "creatorSeq")
    val creatorSeq: Long,
    @Json(name = "url")
    val url: String?,
    @Json(name = "attendees")
    val attendees: List<Long>?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "teamSeq")
    val teamSeq: Long,
    @Json(name = "repeatStatus")
    val repeatStatus: String?,
    @Json(name = "repeatType")
    val repeatType: String?,
    @Json(name = "repeatInfo")
    val repeatInfo: String?,
    @Json(name = "repeatPeriod")
    val repeatPeriod: String?,
    @Json(name = "repeatEndDate")
    val repeatEndDate: String?
)
