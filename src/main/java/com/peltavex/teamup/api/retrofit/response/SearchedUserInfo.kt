/*
 * Holds one user from a search response, decoded from JSON by Moshi. Nullable raw fields, named
 * with a leading underscore, are read through non-null getters that substitute "" or 0L. The
 * profile image URL is rewritten by ImageUrlConverter whenever it is assigned.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time; when the JSON has no "extra" key, extras takes the
 * empty UserCompanyExtras() default.
 */
@JsonClass(generateAdapter = true)
data class SearchedUserInfo(
    @Json(name = "index") val index: Long,
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "account") val account: String,
    @Json(name = "organization_index") val _orgIndex: Long?,
    @Json(name = "job_title") val jobTitle: String?,
    @Json(name = "position") val position: String?,
    @Json(name = "duty") val duty: String?,
    @Json(name = "user_status") val userStatus: String?,
    @Json(name = "status") val _status: String?,
    @Json(name = "is_primary") val isPrimaryProfile: Boolean?,
    @Json(name = "pc_status") val _pcStatus: String?,
    @Json(name = "mobile_status") val _mobileStatus: String?,
    @Json(name = "mobile") val _mobile: String?,
    @Json(name = "phone") val _phone: String?,
    @Json(name = "message") val _message: String?,
    @Json(name = "department") val department: SimpleDepartmentInfo?,
    @Json(name = "extra") val extras: UserCompanyExtras? = UserCompanyExtras(),
    @Json(name = "label") val _label: String?,
    @Json(name = "label_idx") val _labelIndex: Long?,
) {
    @Json(name = "profile_image")
    var profileImage: String? = ""
        set(value) {
            // The initial "" is stored as is, but every later assignment stores the converter's
            // output instead of the raw string.
            field = ImageUrlConverter.convert(value)
        }

    /**
     * Without a department object this reads 0, for example when "department" is null.
     */
    val departmentIndex: Long
        get() = department?.index ?: 0L

    val label: String
        get() = _label ?: ""

    val labelIndex: Long
        get() = _labelIndex ?: 0L

    /**
     * A missing or null "organization_index" yields 0L here, so callers cannot tell it apart from
     * a real index of 0.
     */
    val orgIndex: Long
        get() = _orgIndex ?: 0L

    val status: String
        get() = _status ?: ""

    val pcStatus: String
        get() = _pcStatus ?: ""

    val mobileStatus: String
        get() = _mobileStatus ?: ""

    val mobile: String
        get() = _mobile ?: ""

    val phone: String
        get() = _phone ?: ""

    val message: String
        get() = _message ?: ""
}
