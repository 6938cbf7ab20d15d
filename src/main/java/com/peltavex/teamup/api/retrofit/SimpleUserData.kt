/*
 * Holds a short user summary that Moshi's generated adapter reads from abbreviated JSON keys.
 */
package com.peltavex.teamup.api.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleUserData(@Json(name = "id") val id: Long,
                          @Json(name = "nm") val name: String,
                          @Json(name = "pimg") val profileImage: String?,
                          @Json(name = "oid") val organizationId: Long? = 0L,
                          @Json(name = "did") val departmentId: Long? = 0L,
                          @Json(name = "jp") val jobPosition: String?,
                          @Json(name = "jt") val jobTitle: String?,
                          @Json(name = "stat") val status: String?,
                          @Json(name = "ustat") val userStatus: String?,
                          @Json(name = "msg") val message: String?,
                          val unknownUser: Boolean = false,
)
