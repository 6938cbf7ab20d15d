/*
 * Holds one note from the server, with Moshi mapping short JSON keys such as "to", "cc" and
 * "readtime" onto Kotlin properties.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null fields without defaults must appear in the JSON or the generated adapter fails, while
 * the nullable ones may be missing.
 */
@JsonClass(generateAdapter = true)
data class NoteEntry(
    @Json(name = "team") val teamIndex: Long,
    @Json(name = "note") val noteIndex: Long,
    @Json(name = "user") val sendUserIndex: Long,
    @Json(name = "to") val receiveUsers: List<NoteReceiverEntry>?,
    @Json(name = "cc") val ccUsers: List<NoteReceiverEntry>?,
    @Json(name = "title") val title: String?,
    @Json(name = "created") val createdTime: Long,
    @Json(name = "readtime") val readTime: Long?,
    @Json(name = "sendtime") val sendTime: Long?,
    @Json(name = "status") val status: Long?,
    @Json(name = "filecount") val fileCount: Int
)
