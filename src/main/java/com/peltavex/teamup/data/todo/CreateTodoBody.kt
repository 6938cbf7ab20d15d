package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null with no default, so parsing fails unless all six keys are present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class CreateTodoBody(
    @Json(name = "team") val team: Long,
    @Json(name = "title") val title: String,
    @Json(name = "deadline") val deadline: Long,
    @Json(name = "users") val users: List<Long>,
    @Json(name = "description") val description: String,
    @Json(name = "todoType") val todoType: String,
)
