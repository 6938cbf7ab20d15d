/*
 * Carries a feed group's name, cover image and description as one JSON body, and each of the three
 * fields may be null.
 */
package com.peltavex.teamup.api.retrofit.request.feedgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedGroupCoverNameRequest(
    @Json(name = "name") val feedGroupName: String?,
    @Json(name = "coverimage") val coverBase64: String?,
    @Json(name = "description") val description: String?
)
