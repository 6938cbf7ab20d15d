/*
 * Wraps the one boolean result field that the server returns as JSON.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * サーバーから受信したJSONデータ
 */
data class CheckPinResponse(
    @Json(name = "result") val result: Boolean
)
