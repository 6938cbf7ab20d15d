package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 사용자 태그 모델
@JsonClass(generateAdapter = true)
data class TeamUserTag(
        @Json(name = "user")
        val userIndex: Long,

        @Json(name = "name")
        val userName: String
)
