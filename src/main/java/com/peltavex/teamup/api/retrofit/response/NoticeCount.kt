/*
 * Response holding one integer read from the JSON key "count", shaped like NoteCount.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeCount(
    @Json(name = "count") val count: Int
)
