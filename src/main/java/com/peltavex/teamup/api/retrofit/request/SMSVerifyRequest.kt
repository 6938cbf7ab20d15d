/*
 * Request body carrying an account, a mobile number and a code; all three are required and have no
 * defaults.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SMSVerifyRequest(
        @Json(name = "account")
        val account: String,

        @Json(name = "mobile")
        val mobile: String,

        @Json(name = "code")
        val code: String
)
