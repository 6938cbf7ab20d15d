package com.peltavex.teamup.data.model.extra.department

import com.squareup.moshi.Json

/**
 * An NH department's extra: contractor is 1 for a department of contractors, topTier 0 for a
 * department below the top tier.
 */
class NhDepartmentExtra {
    @Json(name = "contractor")
    var contractor: Int = 0

    @Json(name = "top_tier")
    var topTier: Int = 0
}
