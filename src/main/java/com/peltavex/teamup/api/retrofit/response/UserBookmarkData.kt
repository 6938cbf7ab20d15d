package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The class representing bookmarked users in the response and their path.
 */
@JsonClass(generateAdapter = true)
data class UserBookmarkData(
    @Json(name = "path") val path: String = "",
    @Json(name = "users") val users: List<BookmarkUserData>?
)
