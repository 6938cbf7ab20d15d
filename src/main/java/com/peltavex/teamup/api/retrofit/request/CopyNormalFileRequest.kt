/*
 * Request body of file IDs, sent under the key ids even though the property is named files.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyNormalFileRequest(
        @Json(name = "ids")
        val files: List<String>
)
