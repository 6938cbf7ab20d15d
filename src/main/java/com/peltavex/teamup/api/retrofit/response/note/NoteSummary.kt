/*
 * Holds a note's team, user, title and creation time as read from JSON, with created in seconds.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class NoteSummary(
    @Json(name = "team")
    val teamIndex: Long,
    @Json(name = "user")
    val userIndex: Long,
    @Json(name = "title")
    val noteTitle: String,
    /**
     * Notice this is in seconds, not milliseconds
     */
    @Json(name = "created")
    val created: Long,
) {

    /**
     * Converts seconds to milliseconds, so 1700 gives 1700000, and TimeUnit saturates rather than
     * overflowing.
     */
    fun getCreatedMilli(): Long {
        return TimeUnit.SECONDS.toMillis(created)
    }
}
