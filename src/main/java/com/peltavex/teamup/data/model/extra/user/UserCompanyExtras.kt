/*
 * Holds user extras under the JSON keys cmc, hanmi, hshi and nh, with hshi starting null and the
 * other three as fresh default instances.
 */
package com.peltavex.teamup.data.model.extra.user

import com.peltavex.teamup.util.JsonParser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.IOException

@JsonClass(generateAdapter = true)
class UserCompanyExtras {
    val json: String
        get() {
            // Serializes again on each read, and an IOException yields an empty string instead of
            // propagating.
            return try {
                JsonParser.serialize(this)
            } catch (e: IOException) {
                ""
            }
        }

    @Json(name = "cmc")
    var cmcUserExtra = CmcUserExtra()

    @Json(name = "hanmi")
    var hanmiUserExtra = HanmiUserExtra()

    @Json(name = "hshi")
    var hshiUserExtra: HSHIUserExtra? = null

    @Json(name = "nh")
    var nhUserExtra = NhUserExtra()
}
