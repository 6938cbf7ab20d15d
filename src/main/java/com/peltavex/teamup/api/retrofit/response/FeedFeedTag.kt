/*
 * Holds one tagged feed entry decoded from JSON. Each Kotlin property is bound to a shorter wire
 * key, such as "len" for contentLength.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedFeedTag(
    @Json(name = "feedgroup")
    val feedGroupIndex: Long,
    @Json(name = "groupname")
    val feedGroupName: String,
    @Json(name = "feed")
    val feedIndex: Long,
    @Json(name = "user")
    val userIndex: Long,
    @Json(name = "len")
    val contentLength: Long,
    @Json(name = "content")
    val content: String
)
