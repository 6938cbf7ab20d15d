/*
 * Splits the base host string resource into a scheme prefix and a host with optional port, once,
 * when the object is first used; both conversions return their argument unchanged.
 */
package com.peltavex.teamup.imageurlconverter

import android.net.Uri

import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication

object ImageUrlConverter : IImageUrlConverter {
    override val imageUrlScheme: String

    override val imageUrl: String

    /**
     * If the resource has no scheme or host, the !! in init throws and the object cannot be
     * created.
     */
    private val imageUri: Uri = TeamUPApplication.getContext()
            .getString(R.string.teamup_base_host)
            .let(Uri::parse)

    init {
        imageUrlScheme = "${imageUri.scheme!!}://"
        // Host, with the port appended only when one is set
        imageUrl = "${imageUri.host!!}${if (imageUri.port > 0) (":" + imageUri.port) else ""}"
    }

    override fun convertHost(url: String): String {
        return url
    }

    override fun convert(imageUrl: String?): String? {
        return imageUrl
    }
}
