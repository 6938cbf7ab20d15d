/*
 * Holds a thumbnail's host, path and size, and builds a resized image URL from them. getPath first
 * passes the host through ImageUrlConverter.convertHost and stores the result back in _host. It
 * then joins the scheme, the host, "/r{size}x{size}" and the path, adding a slash before the path
 * only when isNH() is false.
 */
package com.peltavex.teamup.data.model

import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThumbnailInfoMoshi(@Json(name = "host") var _host: String?,
                    @Json(name = "path") val _path: String?,
                    @Json(name = "width") val width: Int,
                    @Json(name = "height") val height: Int) {
    /**
     * Every call overwrites _host with the converted host before building the URL. For size 400
     * the size segment is "/r400x400".
     */
    fun getPath(size: Int = 400): String {_host?.let { setHost(it) }
        return if (BuildConfigUtil.Company.isNH()) {
            ImageUrlConverter.imageUrlScheme + _host + "/r" + size + "x" + size + _path
        } else {
            ImageUrlConverter.imageUrlScheme + _host + "/r" + size + "x" + size + "/" + _path
        }
    }

    fun setHost(host: String) {
        _host = ImageUrlConverter.convertHost(host)
    }
}
