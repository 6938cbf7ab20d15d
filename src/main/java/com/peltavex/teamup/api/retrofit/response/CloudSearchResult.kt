package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Cloud Search response body schema for parsing
@JsonClass(generateAdapter = true)
data class CloudSearchResult(
    @Json(name = "files")
    val files: List<CloudSearchFile>
)
