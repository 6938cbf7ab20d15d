/*
 * Holds the text value the reply carries under the JSON key result.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotePickResponse(
    @Json(name = "result") val result: String
)
