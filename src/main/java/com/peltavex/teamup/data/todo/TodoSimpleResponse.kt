package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six fields are non-null, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class TodoSimpleResponse (
    @Json(name = "todoSeq")
    val todoSeq: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "deadline")
    val deadline: Long,
    @Json(name = "lastUpdate")
    val lastUpdate: Long,
    @Json(name = "userSeq")
    val userSeq: Long,
    @Json(name = "todoType")
    val todoType: String
)
