/*
 * Moshi model for a public feed group, mapping lowercase JSON keys to property names.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys without defaults (team through state) are required; the rest fall back to defaults when
 * absent.
 */
@JsonClass(generateAdapter = true)
data class PublicFeedGroupInfo(
  @Json(name = "team") val team: Long,
  @Json(name = "feedgroup") val feedGroup: Long,
  @Json(name = "groupname") val groupName: String,
  @Json(name = "state") val state: Int,
  @Json(name = "usercount") val userCount: Int = 0,
  @Json(name = "feedcount") val feedCount: Int = 0,
  @Json(name = "description") val description: String = "",
  @Json(name = "created") val created: Long = 0L,
  @Json(name = "thumbnail") val thumbnail: ThumbnailInfoMoshi? = null
)
