/*
 * Request body carrying an account and mobile number, both defaulting to empty strings when
 * omitted.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SMSSendRequest(
        @Json(name = "account")
        val account: String = "",

        @Json(name = "mobile")
        val mobile: String = ""
)
