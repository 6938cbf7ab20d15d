/*
 * Holds a status pair whose JSON keys id and htmlErrCode map onto renamed Kotlin properties.
 */
package com.peltavex.teamup.solution.documentconvert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SynapDocStatus (
    @Json(name = "id") val convertedFileId: String,
    @Json(name = "htmlErrCode") val htmlErrorCode: Int
)
