/*
 * Wraps the config payload, defaulting to an empty Data when absent.
 */
package com.peltavex.teamup.api.retrofit.response.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "data")
    val data: Data = Data()
)
