/*
 * Holds client limits from the config response: session timeout, footer banners, file count and
 * size caps, and a popup notice, with every field optional and null by default.
 */
package com.peltavex.teamup.api.retrofit.response.config

import com.peltavex.teamup.api.retrofit.response.PopupNotice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "login_session_timeout")
    val loginSessionTimeout: Int? = null,
    @Json(name = "banner_footer")
    val banners: List<NhBannerData>? = null,
    @Json(name = "file_max_count")
    val fileMaxCount: Int? = null,
    @Json(name = "file_max_size")
    val fileMaxSize: Int? = null,
    @Json(name = "file_max_total_size")
    val fileMaxTotalSize: Int? = null,
    @Json(name = "popup_notice")
    val popupNotice: PopupNotice? = null,
)
