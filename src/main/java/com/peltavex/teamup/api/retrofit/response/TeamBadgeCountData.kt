/*
 * Holds a required team number and five count fields, read from the chat, newsgroup, informfeed,
 * informwatch and note keys, each of which may be null.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamBadgeCountData(

    @Json(name = "team")
    val team: Long,

    @Json(name = "chat")
    val chatCount: Long?,

    @Json(name = "newsgroup")
    val newsGroupCount: Long?,

    @Json(name = "informfeed")
    val informFeedCount: Long?,

    @Json(name = "informwatch")
    val informWatchCount: Long?,

    @Json(name = "note")
    val noteCount: Long?
)
