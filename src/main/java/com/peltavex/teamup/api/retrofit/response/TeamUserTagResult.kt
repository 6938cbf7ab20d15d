package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The class representing the result of a user search, containing a list of
 * user data corresponding to the search.
 */
@JsonClass(generateAdapter = true)
data class TeamUserTagResult(
    @Json(name = "users") val searchedUsers: List<TeamUserTag>
)
