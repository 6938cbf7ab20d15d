/*
 * Request body that wraps a PushSetting and sends it under the JSON key alert rather than setting.
 */
package com.peltavex.teamup.api.retrofit.request

import com.peltavex.teamup.api.retrofit.response.PushSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingRequest(
    @Json(name = "alert")
    val setting: PushSetting
)
