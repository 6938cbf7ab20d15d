/*
 * Converts thumbnail data between ThumbnailInfoMoshi and ThumbnailInfo in both directions. Going
 * to ThumbnailInfo, the Moshi _host is copied into both host and _host. The reverse direction
 * reads host.
 */
package com.peltavex.teamup.data.model

fun ThumbnailInfoMoshi.toThumbnailInfo(): ThumbnailInfo {
    return ThumbnailInfo().apply {
        childPath = this@toThumbnailInfo._path
        host = this@toThumbnailInfo._host
        _host = this@toThumbnailInfo._host
        width = this@toThumbnailInfo.width
        height = this@toThumbnailInfo.height
    }
}

fun ThumbnailInfo.toThumbnailInfoMoshi(): ThumbnailInfoMoshi {
    return ThumbnailInfoMoshi(host, childPath, width, height)
}
