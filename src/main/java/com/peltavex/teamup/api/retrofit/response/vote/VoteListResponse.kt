/*
 * Holds the list of VoteListResult entries found under the JSON key result.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteListResponse(
        @Json(name = "result") val result: List<VoteListResult>
)
