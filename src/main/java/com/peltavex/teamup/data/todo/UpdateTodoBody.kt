package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field may be null. By default Moshi's writer omits null-valued keys unless serializeNulls
 * is set.
 */
@JsonClass(generateAdapter = true)
data class UpdateTodoBody(
        @Json(name = "title")
        val title: String?,
        @Json(name = "deadline")
        val deadline: Long?,
        @Json(name = "users")
        val users: List<Long>?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "todoType")
        val todoType: String?
)
