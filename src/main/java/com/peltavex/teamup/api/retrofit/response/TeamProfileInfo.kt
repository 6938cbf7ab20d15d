/*
 * Holds one team member's profile as decoded from JSON by a Moshi-generated adapter. Every value
 * assigned to the profile image passes through ImageUrlConverter. A copy with a new department
 * keeps that image. The profile can also be flattened into a ContentValues row that holds a subset
 * of its fields.
 */
package com.peltavex.teamup.api.retrofit.response

import android.content.ContentValues
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter
import com.peltavex.teamup.util.JsonParser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.IOException

@JsonClass(generateAdapter = true)
data class TeamProfileInfo(
    @Json(name = "index") val index: Long,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: String,
    @Json(name = "role") val role: List<String>,
    @Json(name = "is_profile") val is_profile: Boolean,
    @Json(name = "message") val message: String?,
    @Json(name = "mobile") val mobile: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "position") val position: String?,
    @Json(name = "job_title") val job_title: String?,
    @Json(name = "duty") val duty: String?,
    @Json(name = "department") val department: SimpleDepartmentInfo?,
    @Json(name = "user_status") val userStatus: String?,
    @Json(name = "birthday") val birthDay: String?,
    @Json(name = "visible_mobile") val visibleMobile: Boolean?,
    @Json(name = "visible_email") val visibleEmail: Boolean?,
    @Json(name = "etc") val etc: String?
) {

    /**
     * Declared in the class body, so the data class copy, equals, hashCode and toString leave this
     * field out.
     */
    @Json(name = "profile_image")
    var profileImage: String? = null
        set(value) {
            // Each assignment, including the one made during JSON decoding, stores the converted
            // URL rather than the raw value.
            field = ImageUrlConverter.convert(value)
        }

    /**
     * copy() does not carry over body properties, so the image is set again by hand; this sends
     * the already converted value through the setter a second time.
     */
    fun copyWithNewDepartment(department: SimpleDepartmentInfo): TeamProfileInfo =
        copy(department = department).also { it.profileImage = this.profileImage }

    @Throws(IOException::class)
    fun toContentValues(): ContentValues =
        ContentValues().also {
            // Column names differ from the property and JSON names, for example "idx" and "roles".
            it.put("idx", index)
            it.put("name", name)
            it.put("status", status)
            // The role list is stored as one serialized string.
            it.put("roles", JsonParser.serialize(role))
            it.put("is_profile", if (is_profile) 1 else 0)
            // Null text fields become empty strings, so these columns never receive null.
            it.put("message", message ?: "")
            it.put("mobile", mobile ?: "")
            it.put("phone", phone ?: "")
        }

    companion object {
        const val ROLE_USER = "user"
        const val ROLE_ADMIN = "admin"
        const val ROLE_SUPER_ADMIN = "super_admin"
    }
}
