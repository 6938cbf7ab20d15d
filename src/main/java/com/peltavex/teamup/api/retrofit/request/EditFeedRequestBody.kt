package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model for editing an existing feed.
 */
@JsonClass(generateAdapter = true)
data class EditFeedRequestBody(
    @Json(name = "content") val content: String,
    @Json(name = "tagusers") val tagUsers: List<Long>?,
    @Json(name = "tagfeeds") val tagFeeds: List<Long>?,
    @Json(name = "ids") val ids: List<String>?,
)
