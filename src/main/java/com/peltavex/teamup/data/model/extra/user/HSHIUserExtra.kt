package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "hshi" part of a user's extra; present only for users of the main team.
 */
@JsonClass(generateAdapter = true)
class HSHIUserExtra {

    @Json(name = "auth_type")
    var authType = -1

    @Json(name = "user_type")
    var userType = -1
}
