package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 서버의 blockNotice 응답 모델
 */
@JsonClass(generateAdapter = true)
data class BlockNoticeSetting(
    @Json(name = "deviceSeq")               val deviceSeq: Int,
    @Json(name = "uid")                     val uid: String,
    @Json(name = "useAllNotice")            val useAllNotice: Int? = null,
    @Json(name = "useBlockNotice")          val useBlockNotice: Int? = null,
    @Json(name = "useBlockNoticeHoliday")   val useBlockNoticeHoliday: Int? = null,
    @Json(name = "blockNoticeStart")        val blockNoticeStart: String? = null,
    @Json(name = "blockNoticeEnd")          val blockNoticeEnd: String? = null
)
