/*
 * Holds the push settings nested inside the JSON "alert" object.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingResult(
    @Json(name = "alert") val setting: PushSetting
)
