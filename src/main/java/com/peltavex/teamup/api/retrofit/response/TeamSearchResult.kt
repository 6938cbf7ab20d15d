package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 조직도 상세정보, 검색 결과 모델
@JsonClass(generateAdapter = true)
data class TeamSearchResult(
        @Json(name = "index")
        val index: Long,

        @Json(name = "name")
        val name: String? = "",

        @Json(name = "department")
        val departmentList: List<SimpleDepartmentInfo>?,

        @Json(name = "users")
        val userList: List<SearchedUserInfo>?
)
