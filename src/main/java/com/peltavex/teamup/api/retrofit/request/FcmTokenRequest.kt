package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model carrying an FCM token together with device and app details.
 */
@JsonClass(generateAdapter = true)
data class FcmTokenRequest(
    @Json(name = "token") val token: String,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "uid") val uid: String? = null,
    @Json(name = "name") val deviceName: String? = null,
    @Json(name = "model") val deviceModel: String? = null,
    @Json(name = "version") val osVersion: String? = null,
    @Json(name = "appname") val appName: String? = null,
    @Json(name = "appversion") val appVersion: String? = null,
    @Json(name = "alert") val alert: Int? = null,
    @Json(name = "badge") val badge: Int? = null,
    @Json(name = "sound") val sound: Int? = null,
    @Json(name = "display") val display: Int? = null,
)
