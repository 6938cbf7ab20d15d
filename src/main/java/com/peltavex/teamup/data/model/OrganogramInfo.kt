/*
 * Holds the contractor list that Moshi reads from and writes to JSON.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganogramInfo(
    @Json(name = "contractor")
    val contractor: List<ContractorInfo>
)
