/*
 * Request body holding one detail text, sent as {"detail": text}.
 */
package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodoManualChangeLogBody(

    @Json(name = "detail")
    val detail: String
)
