/*
 * Moshi model for the otp_to and expires keys; either may be absent, leaving null.
 */
package com.peltavex.teamup.data.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPDescription (
    @Json(name = "otp_to") val otpDest: String?,
    @Json(name = "expires") val expireAt: Long?
)
