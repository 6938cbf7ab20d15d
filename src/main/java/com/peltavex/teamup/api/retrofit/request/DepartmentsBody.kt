/*
 * Request body carrying department IDs under the JSON array key "departments".
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentsBody(

  /**
   * Department IDs
   */
  @Json(name = "departments")
  val departmentIds: List<Long>
)
