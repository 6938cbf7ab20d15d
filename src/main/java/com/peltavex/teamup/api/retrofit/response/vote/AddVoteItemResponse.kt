/*
 * Wraps the integer found under the JSON key result in a reply.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddVoteItemResponse(
        @Json(name = "result") val result: Int
)
