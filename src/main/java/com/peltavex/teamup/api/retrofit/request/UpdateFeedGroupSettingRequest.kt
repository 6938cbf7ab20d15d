/*
 * Holds the fields of a feed group settings update, each optional with a null default, so a
 * request can carry any subset of changes. Moshi maps each property to the lowercase key in its
 * Json annotation, and the flag-like settings are carried as Int codes rather than Boolean.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every parameter has a default, the no-argument constructor is valid, and the companion
 * adapter uses it as its starting point.
 */
@JsonClass(generateAdapter = true)
data class UpdateFeedGroupSettingRequest(
    @Json(name = "name") val name: String? = null,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "watchfeed") val watchFeed: Int? = null,
    @Json(name = "alerttype") val alertType: Int? = null,
    @Json(name = "alertfeed") val alertFeed: Int? = null,
    @Json(name = "alertreply") val alertReply: Int? = null,
    @Json(name = "write") val write: Int? = null,
    @Json(name = "remove") val remove: Int? = null,
    @Json(name = "invite") val invite: Int? = null,
    @Json(name = "replywrite") val replyWrite: Int? = null,
    @Json(name = "replyremove") val replyRemove: Int? = null,
    @Json(name = "coverimage") val coverImage: String? = null,
    @Json(name = "freeze") val freeze: Int? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "ispublic") val isPublic: Int? = null,
)
