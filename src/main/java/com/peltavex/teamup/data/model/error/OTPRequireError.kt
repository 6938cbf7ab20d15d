/*
 * Moshi-mapped body of an OTP-required error, holding an error code and a structured description.
 */
package com.peltavex.teamup.data.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPRequireError(
  @Json(name = "error")
  val errorCause: String,

  @Json(name = "error_description")
  val description: OTPDescription
)
