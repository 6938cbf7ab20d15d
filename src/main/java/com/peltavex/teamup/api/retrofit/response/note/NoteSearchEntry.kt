/*
 * Parses one note search result from JSON into note and sender indexes, receivers, creation time,
 * title and nullable status.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "to" key yields an empty receiver list through its default, while the other non-null
 * fields must be present.
 */
@JsonClass(generateAdapter = true)
data class NoteSearchEntry(
    @Json(name = "note")
    val noteIndex: Long,
    @Json(name = "user")
    val sendUserIndex: Long,
    @Json(name = "to")
    val receiveUsers: List<NoteSearchReceiverEntry> = emptyList(),
    @Json(name = "created")
    val createdTime: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "status")
    val status: Long?
)
