/*
 * Request body pairing a note index with the IDs of the files to copy, sent as keys note and ids.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyNoteFile(
        @Json(name = "note")
        val noteIndex: Long,
        @Json(name = "ids")
        val fileIds: List<String>
)
