package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * List of the FeedGroups from every Bookmark.
 */
@JsonClass(generateAdapter = true)
data class FeedGroupBookmarks(
    @Json(name = "starinfos") val tagList: List<FeedGroupBookmarkTag>
)
