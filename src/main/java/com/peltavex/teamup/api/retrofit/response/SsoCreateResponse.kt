/*
 * Holds the SSO create reply that Moshi reads from the keys result, user, token and expires, all
 * four of them non-null.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoCreateResponse(
    @Json(name = "result")  val result:    Long,
    @Json(name = "user")    val userId:    Long,
    @Json(name = "token")   val ssoToken:  String,
    @Json(name = "expires") val expires:   Long
)
