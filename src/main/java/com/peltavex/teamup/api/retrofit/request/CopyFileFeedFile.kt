/*
 * Lists one feed's files to copy: the feed index, an optional reply index defaulting to null, and
 * the file IDs.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyFileFeedFile(

    @Json(name = "feed")
    val feedIndex: Long,

    @Json(name = "reply")
    val feedReplyIndex: Long? = null,

    @Json(name = "ids")
    val fileIds: List<String>
)
