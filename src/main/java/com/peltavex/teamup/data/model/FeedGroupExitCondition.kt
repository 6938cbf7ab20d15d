package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information needed to decide if a user can leave a group feed.
 */
@JsonClass(generateAdapter = true)
data class FeedGroupExitCondition(
    @Json(name = "membertype") val memberType : Int,
    @Json(name = "needadmin") val needAdmin : Int,
    @Json(name = "removegroup") val removeGroup : Int
)
