/*
 * Moshi model for a reminder entry: remindType, contentView and minute are required, while status
 * may be null or absent.
 */
package com.peltavex.teamup.api.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemindInfo(
    @Json(name = "remindType")
    val remindType: String,
    @Json(name = "contentView")
    val contentView: String,
    @Json(name = "minute")
    val minute: Int,
    @Json(name = "status")
    val status: String?
)
