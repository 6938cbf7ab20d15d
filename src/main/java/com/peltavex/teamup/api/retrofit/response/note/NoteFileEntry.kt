/*
 * Holds one file attached to a note, with its optional thumbnail nested as a NoteThumbnailEntry.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a file object missing any key still parses.
 */
@JsonClass(generateAdapter = true)
data class NoteFileEntry(
    @Json(name = "name") val name: String?,
    @Json(name = "size") val size: Long?,
    @Json(name = "created") val created: Long?,
    @Json(name = "id") val id: String?,
    @Json(name = "owner") val ownerIndex: Long?,
    @Json(name = "type") val type: String?,
    @Json(name = "thumbnail") val thumbnail: NoteThumbnailEntry?
)
