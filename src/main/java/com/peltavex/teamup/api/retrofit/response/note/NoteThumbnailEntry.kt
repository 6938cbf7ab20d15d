/*
 * Holds a thumbnail's host, path and pixel size, and Moshi decodes it with every field allowed to
 * be null or absent.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteThumbnailEntry(
        @Json(name = "host") val serverHost: String?,
        @Json(name = "path") val path: String?,
        @Json(name = "width") val width: Int?,
        @Json(name = "height") val height: Int?
)
