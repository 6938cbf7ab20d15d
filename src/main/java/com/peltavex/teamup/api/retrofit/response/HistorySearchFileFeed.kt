/*
 * Holds one file returned by a history search: the feed, group and writer it belongs to, optional
 * reply links, and the file's name, size, creation time, id, type, owner and thumbnail.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistorySearchFileFeed(
    @Json(name = "feed") val feedIndex: Long,
    @Json(name = "feedgroup") val feedGroupIndex: Long,
    @Json(name = "groupname") val feedGroupName: String,
    @Json(name = "user") val feedWriterIndex: Long,
    @Json(name = "reply") val replyIndex: Long? = null,
    @Json(name = "parent") val replyParentIndex: Long? = null,
    @Json(name = "name") val fileName: String,
    @Json(name = "size") val fileSize: Long,
    @Json(name = "created") val fileCreatedTime: Long,
    @Json(name = "id") val fileId: String,
    @Json(name = "type") val fileType: String,
    @Json(name = "owner") val fileOwnerIndex: Long? = null,
    @Json(name = "thumbnail") val thumbnail: SearchThumbnail? = null,
)
