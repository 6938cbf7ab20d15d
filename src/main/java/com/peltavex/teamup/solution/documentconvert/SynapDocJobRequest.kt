/*
 * JSON body for a conversion job; fId is written under the name "fid", and fileType, convertType
 * and sync default to "URL", 1 and true.
 */
package com.peltavex.teamup.solution.documentconvert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SynapDocJobRequest(
    @Json(name = "filePath") val filePath: String,
    @Json(name = "fid") val fId: String,
    @Json(name = "fileType") val fileType: String = "URL",
    @Json(name = "convertType") val convertType: Int = 1,
    @Json(name = "sync") val sync: Boolean = true
)
