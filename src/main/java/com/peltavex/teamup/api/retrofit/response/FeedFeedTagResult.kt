/*
 * Wraps the list of feed entries carried under the JSON key "feeds".
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedFeedTagResult(
    @Json(name = "feeds")
    val searchedFeeds: List<FeedFeedTag>
)
