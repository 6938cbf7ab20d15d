/*
 * A department's per-company extra, which can render itself as JSON text.
 */
package com.peltavex.teamup.data.model.extra.department

import com.peltavex.teamup.util.JsonParser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.IOException

/**
 * A department's extra, per company; only NH departments carry one.
 */
@JsonClass(generateAdapter = true)
data class DepartmentCompanyExtras(
    @Json(name = "nh")
    var nhDepartmentExtra: NhDepartmentExtra? = null
) {
    /**
     * The text from JsonParser.serialize, or an empty string when serializing throws IOException.
     * It is recomputed on each read.
     */
    val json: String
        get() = try {
            JsonParser.serialize(this)
        } catch (e: IOException) {
            ""
        }
}
