/*
 * User reference written as JSON with a numeric "user" index and a "name".
 */
package com.peltavex.teamup.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteUser(
    @Json(name = "user")
    val userIndex: Long,
    @Json(name = "name")
    val userName: String
)
