/*
 * Carries a thumbnail's host, path and pixel size as parsed from JSON, and converts them into the
 * app's ThumbnailInfo model.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.ThumbnailInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchThumbnail (
    @Json(name = "host")
    val host: String,

    @Json(name = "path")
    val path: String,

    @Json(name = "width")
    val width: Int,

    @Json(name = "height")
    val height: Int
) {
    companion object {
        /**
         * Copies host into both host and _host and maps path to childPath. Width and height pass
         * through unchanged.
         */
        fun mapToThumbnailInfo(thumb: SearchThumbnail): ThumbnailInfo {
            val info = ThumbnailInfo()
            info.host = thumb.host
            info._host = thumb.host
            info.childPath = thumb.path
            info.width = thumb.width
            info.height = thumb.height
            return info
        }
    }
}
