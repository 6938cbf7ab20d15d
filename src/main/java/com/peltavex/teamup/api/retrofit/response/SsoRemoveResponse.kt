/*
 * Holds the single result number taken from a reply's result key.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoRemoveResponse(

    @Json(name = "result")
    val result: Long
)
