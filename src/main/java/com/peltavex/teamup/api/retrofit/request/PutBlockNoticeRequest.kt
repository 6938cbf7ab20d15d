/*
 * Carries the request body for the block-notice settings: a required token plus five optional
 * values, each null unless set, read and written by key name through the matching Moshi adapter.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutBlockNoticeRequest(
    @Json(name = "token")
    val token: String,
    @Json(name = "useAllNotice")
    val useAllNotice: Int? = null,
    @Json(name = "useBlockNotice")
    val useBlockNotice: Int? = null,
    @Json(name = "useBlockNoticeHoliday")
    val useBlockNoticeHoliday: Int? = null,
    @Json(name = "blockNoticeStart")
    val blockNoticeStart: String? = null,
    @Json(name = "blockNoticeEnd")
    val blockNoticeEnd: String? = null
)
