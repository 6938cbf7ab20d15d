/*
 * Request body carrying one required language_cd string, serialized by a generated Moshi adapter.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageSelectRequest(
    @Json(name = "language_cd") val language_cd: String
)
