/*
 * Request body sending an SSO token string under the JSON key token.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoTokenRequest(
        @Json(name = "token")
        val ssoToken: String
)
