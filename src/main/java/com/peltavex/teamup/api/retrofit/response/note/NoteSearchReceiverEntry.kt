/*
 * Holds one receiver of a searched note, read from the JSON key user.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteSearchReceiverEntry(
    @Json(name = "user")
    val userIndex: Long,
)
