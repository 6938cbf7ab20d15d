/*
 * Holds the single boolean result field parsed from a JSON response object.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckAcceptData(
    @Json(name = "result") val result: Boolean
)
