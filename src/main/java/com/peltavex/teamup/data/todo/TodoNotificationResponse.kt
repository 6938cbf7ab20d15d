package com.peltavex.teamup.data.todo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only detailType may be null. Every other field is non-null, so JSON without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class TodoNotificationResponse(

    @Json(name = "notiSeq")
    val notiSeq: Long,

    @Json(name = "teamSeq")
    val teamSeq: Long,

    @Json(name = "todoSeq")
    val todoSeq: Long,

    @Json(name = "userSeq")
    val userSeq: Long,

    @Json(name = "createdUserSeq")
    val createdUserSeq: Long,

    @Json(name = "type")
    val type: String,

    @Json(name = "detailType")
    val detailType: List<String>?,

    @Json(name = "status")
    val status: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "created")
    val created: Long,

)
