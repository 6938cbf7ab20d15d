/*
 * Wraps the Long value read from the JSON "feed" key.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostFeedResult(
  @Json(name = "feed")
  val feed: Long
)
