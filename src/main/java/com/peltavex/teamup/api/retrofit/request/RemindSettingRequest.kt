package com.peltavex.teamup.api.retrofit.request

import com.peltavex.teamup.api.retrofit.RemindInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 리마인드 설정 요청 데이터 클래스 **/
@JsonClass(generateAdapter = true)
data class RemindSettingRequest(
    @Json(name = "remindInfoList")
    val remindInfoList: List<RemindInfo>
)
