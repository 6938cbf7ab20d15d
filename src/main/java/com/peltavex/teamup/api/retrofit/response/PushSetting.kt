/*
 * Wraps the numeric "note" push flag, where only exactly 1 counts as enabled.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSetting(
    @Json(name = "note") val notePush: Int
) {

    fun isNotePushEnabled() = notePush == 1

}
