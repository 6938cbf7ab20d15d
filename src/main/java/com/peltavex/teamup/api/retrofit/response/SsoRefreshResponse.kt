/*
 * Models a refresh reply: a result number, a token read from the token key, and expires.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoRefreshResponse (

    @Json(name = "result")
    val result: Long,

    @Json(name = "token")
    val ssoToken: String,

    @Json(name = "expires")
    val expires: Long
)
