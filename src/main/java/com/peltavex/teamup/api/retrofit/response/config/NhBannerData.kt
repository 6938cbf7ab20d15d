/*
 * Describes one footer banner with size, link, type and usage flag; imageUrl sits outside the
 * constructor and is passed through ImageUrlConverter whenever assigned.
 */
package com.peltavex.teamup.api.retrofit.response.config

import com.peltavex.teamup.imageurlconverter.ImageUrlConverter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NhBannerData(
    @Json(name = "company_code")
    val companyCode: String?,
    @Json(name = "width")
    val width: Int = 0,
    @Json(name = "height")
    val height: Int = 0,
    @Json(name = "url")
    val url: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "is_use")
    val use: Boolean = false) {

    @Json(name = "image_url")
    var imageUrl: String = ""
        set(value) {
            // A null conversion result falls back to the empty default.
            field = ImageUrlConverter.convert(value) ?: ""
        }
}
