package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.Json

/**
 * The photos an NH user has on record: the personnel photo and the office photo, as URLs.
 */
class NhUserPhoto {
    @Json(name = "insa_photo")
    var insaPhoto: String? = null

    @Json(name = "office_photo")
    var officePhoto: String? = null
}
