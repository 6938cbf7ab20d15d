/*
 * Holds the parsed "notes" array of a note-list JSON response as NoteEntry values.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteListResult(
    @Json(name = "notes")
    val notes: List<NoteEntry>
)
