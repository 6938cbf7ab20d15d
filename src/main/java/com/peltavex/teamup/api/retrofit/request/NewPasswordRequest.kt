/*
 * Request body of account and newPassword, both required, with newPassword mapped to the JSON key
 * new_password.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPasswordRequest(
    @Json(name = "account") val account: String,
    @Json(name = "new_password") val newPassword: String
)
