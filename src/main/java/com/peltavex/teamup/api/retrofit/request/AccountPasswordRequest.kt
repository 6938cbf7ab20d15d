/*
 * Holds an account and password sent as JSON keys account and password, each defaulting to empty.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountPasswordRequest(

    @Json(name = "account")
    val account: String = "",

    @Json(name = "password")
    val password: String = ""

)
