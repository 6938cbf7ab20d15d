package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to creating a feed group: the new group's index, required and non-null.
 */
@JsonClass(generateAdapter = true)
data class FeedGroup(
    @Json(name = "feedgroup")
    val feedGroupIndex: Long
)
