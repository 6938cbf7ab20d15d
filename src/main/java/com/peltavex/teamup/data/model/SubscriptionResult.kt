/*
 * Pair of counts that Moshi reads from the JSON keys usercount and feedcount.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResult(
    @Json(name = "usercount")
    val userCount: Int,
    @Json(name = "feedcount")
    val feedCount: Int
)
