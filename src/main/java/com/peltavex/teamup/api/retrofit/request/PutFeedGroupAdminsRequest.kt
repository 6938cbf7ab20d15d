/*
 * Request body holding the list of user ids sent under the key users.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutFeedGroupAdminsRequest(
    @Json(name = "users")
    val users: List<Long>
)
