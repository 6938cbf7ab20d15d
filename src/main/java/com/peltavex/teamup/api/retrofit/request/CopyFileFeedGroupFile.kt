/*
 * Request body naming a feed group by index and the feed entries to copy from it, sent as keys
 * group and feeds.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyFileFeedGroupFile(
        @Json(name = "group")
        val feedGroupIndex: Long,
        @Json(name = "feeds")
        val feeds: List<CopyFileFeedFile>
)
