/*
 * A feed group bookmark entry mapped from the JSON keys team, feedgroup, feedgroupname, newfeed
 * and thumbnail. Only thumbnail may be null.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedGroupBookmarkContent(
    @Json(name = "team")
    val teamIdx: Long,
    @Json(name = "feedgroup")
    val feedGroupIdx: Long,
    @Json(name = "feedgroupname")
    val feedGroupName: String,
    @Json(name = "newfeed")
    val newFeed: Int,
    @Json(name = "thumbnail")
    val thumbnail: ThumbnailInfoMoshi?,
)
