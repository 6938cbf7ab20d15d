/*
 * Request body with two optional Long lists, users and departments, null by default, for which
 * Moshi generates an adapter.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTeamUsersSummaryRequest(
  @Json(name = "users") val users: List<Long>? = null,
  @Json(name = "departments") val departments: List<Long>? = null
)
