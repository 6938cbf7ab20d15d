package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first four fields must be present and non-null; the remaining ones become null when absent
 * or null.
 */
@JsonClass(generateAdapter = true)
data class TodoChangeLogResponse(
    @Json(name = "changeLogSeq") val changeLogSeq: Long,
    @Json(name = "userSeq") val userSeq: Long,
    @Json(name = "created") val created: Long,
    @Json(name = "detailType") val detailType: String,
    @Json(name = "updateType") val updateType: List<String>?,
    @Json(name = "detailTodo") val detailTodo: String?,
    @Json(name = "detailStatus") val detailStatus: String?,
    @Json(name = "detailUser") val detailUser: List<Long>?,
    @Json(name = "detailExpired") val detailExpired: Long?,
    @Json(name = "detailTitle") val detailTitle: String?,
    @Json(name = "detailDesc") val detailDesc: String?,
    @Json(name = "detailManual") val detailManual: String?,
)
