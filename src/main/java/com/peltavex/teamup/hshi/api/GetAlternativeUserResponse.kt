/*
 * Maps the JSON field user_index to a nullable Long that defaults to null.
 */
package com.peltavex.teamup.hshi.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAlternativeUserResponse(
  @Json(name = "user_index")
  val userIndex: Long? = null
)
