/*
 * JSON body with one required string id, read by Moshi.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFolderResponse(
    @Json(name = "id")
    val id: String
)
