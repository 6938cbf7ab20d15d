/*
 * Wraps the list of note entries found under the JSON key notes.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteSearchResult(
    @Json(name = "notes")
    val notes: List<NoteSearchEntry>,
)
