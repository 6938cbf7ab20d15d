/*
 * Holds the fields of a server error body; the JSON key val fills value, and every field is
 * required when parsed.
 */
package com.peltavex.teamup.data.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "status")
    val status: Int,
    @Json(name = "errorCode")
    val errorCode: Int,
    @Json(name = "message")
    val message: String,
    @Json(name = "val")
    val value: String,
    @Json(name = "path")
    val path: String
)
