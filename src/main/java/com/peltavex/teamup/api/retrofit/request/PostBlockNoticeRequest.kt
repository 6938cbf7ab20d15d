/*
 * Body of a request carrying one token under the JSON key token.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostBlockNoticeRequest(
    @Json(name = "token")
    val token: String
)
