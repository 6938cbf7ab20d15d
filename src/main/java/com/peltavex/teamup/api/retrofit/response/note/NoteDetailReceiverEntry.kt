/*
 * Holds one recipient of a note: a required user index plus nullable read and retrieve times,
 * keyed in JSON as user, readtime and retrievetime.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteDetailReceiverEntry(
    @Json(name = "user")
    val userIndex: Long,
    @Json(name = "readtime")
    val readTime: Long?,
    @Json(name = "retrievetime")
    val retrieveTime: Long?,
)
