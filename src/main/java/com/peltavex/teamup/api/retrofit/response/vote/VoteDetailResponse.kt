/*
 * Carries a single Vote taken from the JSON key result of a reply.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.peltavex.teamup.data.model.vote.Vote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteDetailResponse(
        @Json(name = "result") val result: Vote
)
