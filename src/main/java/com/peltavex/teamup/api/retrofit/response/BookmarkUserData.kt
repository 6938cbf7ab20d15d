/*
 * Models one bookmarked user in a team as Moshi reads it. team_idx and user_idx are required
 * longs, and every other key may be absent or null. The two helpers interpret parsed fields
 * without changing them.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkUserData(
    @Json(name = "team_idx")
    val teamIndex: Long,
    @Json(name = "user_idx")
    val userIndex: Long,
    @Json(name = "department_index")
    val departmentIndex: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "account")
    val account: String?,
    @Json(name = "profile_image")
    val profileImage: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "pc_status")
    val pcStatus: String?,
    @Json(name = "mobile_status")
    val mobileStatus: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "mobile")
    val mobile: String?,
    @Json(name = "position")
    val position: String?,
    @Json(name = "job_title")
    val jobTitle: String?,
    @Json(name = "user_status")
    val userStatus: String?,
    @Json(name = "organization_index")
    val orgIndex: Long?,
    @Json(name = "duty")
    val duty: String?
) {
    /**
     * The comparison ignores case, so "APPROVAL" counts. Kotlin's String?.equals treats a null
     * status as unequal, so a null status gives false.
     */
    val isApproval: Boolean
        get() = status.equals("approval", ignoreCase = true)

    /**
     * departmentIndex가 null이면 0L을 반환합니다.
     */
    fun departmentIndexOrZero(): Long = departmentIndex ?: 0L
}
