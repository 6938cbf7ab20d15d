/*
 * Holds the required "badges" list that Moshi reads from or writes to JSON.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeCountData(
    @Json(name = "badges")
    val badges: List<TeamBadgeCountData>
)
