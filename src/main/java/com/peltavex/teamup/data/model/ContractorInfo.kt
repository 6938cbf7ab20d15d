/*
 * Moshi-serializable pair of user and department indexes, read from the JSON keys user_index and
 * department_index.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractorInfo(
    @Json(name = "user_index")          val userIndex: Long,
    @Json(name = "department_index")    val departmentIndex: Long
)
