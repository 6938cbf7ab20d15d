/*
 * A bookmark tag read from the JSON keys tag and feedgroups; feedGroups defaults to an empty list.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedGroupBookmarkTag(
    @Json(name = "tag")
    val tag: String?,
    @Json(name = "feedgroups")
    val feedGroups: List<FeedGroupBookmarkContent> = listOf(),
)
