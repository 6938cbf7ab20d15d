/*
 * Describes a department read from the JSON keys index, name, parent and extra. index and name are
 * required, while parent and extras may be null or absent.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.extra.department.DepartmentCompanyExtras
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleDepartmentInfo(
    @Json(name = "index")    val index: Long,
    @Json(name = "name")     val name: String,
    @Json(name = "parent")   val parent: Long?,
    @Json(name = "extra")    val extras: DepartmentCompanyExtras?
) {
  // Parent index, or -1 when there is no parent.
  val parentIndex: Long
    get() = this.parent?.toLong() ?: -1
}
