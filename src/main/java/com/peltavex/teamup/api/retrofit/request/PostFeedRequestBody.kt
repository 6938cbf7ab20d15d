/*
 * Body of a feed post request. content and push are required, while the two Long lists, the ids
 * and the vote may be null. The JSON keys tagusers and tagfeeds are lowercase.
 */
package com.peltavex.teamup.api.retrofit.request

import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostFeedRequestBody(
    @Json(name = "content")
    val content: String,
    @Json(name = "push")
    val push: Int,
    @Json(name = "tagusers")
    val tagUsers: List<Long>?,
    @Json(name = "tagfeeds")
    val tagFeeds: List<Long>?,
    @Json(name = "ids")
    val ids: List<String>?,
    @Json(name = "vote")
    val vote: VoteCreationRequest?
)
