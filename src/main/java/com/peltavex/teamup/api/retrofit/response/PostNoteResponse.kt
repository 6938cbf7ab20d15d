/*
 * Holds the index returned in the JSON "note" field as noteIndex.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostNoteResponse(
    @Json(name = "note") val noteIndex: Long
)
