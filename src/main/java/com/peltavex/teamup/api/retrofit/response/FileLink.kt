/*
 * Carries a single file URL decoded from the JSON key "url".
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileLink(
    @Json(name = "url")
    val url: String
)
