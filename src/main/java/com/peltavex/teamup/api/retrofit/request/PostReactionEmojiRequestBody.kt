package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json

/**
 * Body of the reaction request: the emoji the current user toggles on a message.
 */
data class PostReactionEmojiRequestBody(
    @Json(name = "emoji") val emoji: String
)
