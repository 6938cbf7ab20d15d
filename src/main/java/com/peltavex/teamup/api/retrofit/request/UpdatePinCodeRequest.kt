/*
 * Holds one required pinCode string, which is read and written under the JSON key "password".
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePinCodeRequest(
    @Json(name = "password") val pinCode: String,
)
