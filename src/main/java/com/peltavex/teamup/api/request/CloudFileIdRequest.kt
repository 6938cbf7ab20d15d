/*
 * Request body holding file ids, written by Moshi as a JSON object under the key "ids".
 */
package com.peltavex.teamup.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudFileIdRequest(
        @Json(name = "ids")
        val fileIds: List<String>
)
