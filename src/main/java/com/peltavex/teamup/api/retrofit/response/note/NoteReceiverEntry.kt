/*
 * Parses one note receiver from JSON: the "user" index and a nullable "readtime" value.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteReceiverEntry(
    @Json(name = "user")
    val userIndex: Long,
    @Json(name = "readtime")
    val readTime: Long?
)
