/*
 * Reply to a job submission; all three fields are non-null, and the service keeps only key.
 */
package com.peltavex.teamup.solution.documentconvert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SynapDocJobResult(
    @Json(name = "resultDirPath") val resultDirPath: String,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "key") val key: String
)
