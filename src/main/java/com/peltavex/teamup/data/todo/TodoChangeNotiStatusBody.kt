/*
 * Request body carrying team, notifySeq and status, written to JSON under those same names.
 */
package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodoChangeNotiStatusBody(
    @Json(name = "team")
    val team: Long,
    @Json(name = "notifySeq")
    val notifySeq: Long,
    @Json(name = "status")
    val status: Int
)
