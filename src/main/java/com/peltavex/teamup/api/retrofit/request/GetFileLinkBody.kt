package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type Get file link body.
 */
@JsonClass(generateAdapter = true)
data class GetFileLinkBody(
    @Json(name = "ids") val ids: List<String>? = null,
    @Json(name = "msgs") val msgs: List<Long>? = null,
    @Json(name = "feeds") val feeds: List<Feed>? = null,
    @Json(name = "noteids") val noteids: List<String>? = null
)
