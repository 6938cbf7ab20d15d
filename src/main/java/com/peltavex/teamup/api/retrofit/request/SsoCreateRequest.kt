/*
 * Request body sending a user id as a JSON number under the key user.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoCreateRequest(
        @Json(name = "user")
        val userId: Long
)
