/*
 * Request body for changing a password: the account, its current password and the new one, all
 * required.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(

    @Json(name = "account")
    val account: String,

    @Json(name = "password")
    val password: String,

    @Json(name = "new_password")
    val newPassword: String
)
