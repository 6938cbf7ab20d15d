/*
 * Pairs the JSON key cnt with totalFileCount and files with a list of HistorySearchFileChat
 * entries.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistorySearchChatResult(
    @Json(name = "cnt") val totalFileCount: Long,
    @Json(name = "files") val files: List<HistorySearchFileChat>
)
