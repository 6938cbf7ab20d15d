package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a Feed request.
 */
@JsonClass(generateAdapter = true)
data class Feed(
    @Json(name = "feed") val feed: Long? = null,
    @Json(name = "reply") val reply: Long? = null,
    @Json(name = "ids") val ids: List<String>? = null
)
