package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null with no default, so a missing or null value fails parsing. An empty
 * assignUsers list is still accepted.
 */
@JsonClass(generateAdapter = true)
data class TodoDetailResponseResult(
    @Json(name = "teamSeq")
    val teamSeq: Long,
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
    val todoType: String,
    @Json(name = "created")
    val created : Long,
    @Json(name = "assignUsers")
    val assignUsers: List<Long>,
    @Json(name = "describe")
    val describe: String
)
