/*
 * Moshi model for a JSON object whose single key is "count".
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicFeedGroupCount(
    @Json(name = "count") val count: Int
)
