/*
 * Holds one file-message search result read from JSON, mapping short wire keys such as "msg" and
 * "size" to properties.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the owner and thumbnail may be absent or null, and both default to null; every other field
 * is required.
 */
@JsonClass(generateAdapter = true)
data class HistorySearchFileChat(
    @Json(name = "msg")
    val msgIndex: Long,

    @Json(name = "room")
    val roomIndex: Long,

    @Json(name = "user")
    val userIndex: Long,

    @Json(name = "name")
    val fileName: String,

    @Json(name = "size")
    val fileSize: Long,

    @Json(name = "created")
    val fileCreatedTime: Long,

    @Json(name = "id")
    val fileId: String,

    @Json(name = "type")
    val fileType: String,

    @Json(name = "owner")
    val fileOwnerIndex: Long? = null,

    @Json(name = "thumbnail")
    val thumbnail: SearchThumbnail? = null,
)
