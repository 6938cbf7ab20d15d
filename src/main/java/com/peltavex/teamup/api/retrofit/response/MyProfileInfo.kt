/*
 * Holds one profile record decoded from JSON: an index, name and account, optional contact fields,
 * a list of teams and optional extras. The image URL is passed through ImageUrlConverter whenever
 * it is assigned, and extras are created on first read through userExtras. copyWithNewTeams
 * carries the image across a copy, and toContentValues flattens the record into a database row.
 */
package com.peltavex.teamup.api.retrofit.response

import android.content.ContentValues
import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyProfileInfo(
    @Json(name = "index") val index: Long,
    @Json(name = "name") val name: String,
    @Json(name = "account") val account: String,
    @Json(name = "email") val email: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "mobile") val mobile: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "teams") val teams: List<TeamProfileInfo>,
    @Json(name = "extra") var extras: UserCompanyExtras?
) {
    /**
     * Declared in the body rather than the constructor, so copy(), equals() and hashCode() ignore
     * it; every assignment, null included, is passed through ImageUrlConverter.convert first.
     */
    @Json(name = "profile_image")
    var profileImage: String? = null
        set(value) {
            field = ImageUrlConverter.convert(value)
        }

    val userExtras: UserCompanyExtras
        get() {
            // A read here can change the object: a null extras is replaced by a new
            // UserCompanyExtras and stored, so this read and any later read return the same
            // instance.
            if (extras == null) {
                extras = UserCompanyExtras()
            }
            return extras!!
        }

    /**
     * copy() keeps only constructor properties, so the image is set again afterwards; that
     * assignment runs the stored value through convert a second time.
     */
    fun copyWithNewTeams(teams: List<TeamProfileInfo>): MyProfileInfo {
        return this.copy(
            teams = teams
        ).apply { profileImage = this@MyProfileInfo.profileImage }
    }
    /**
     * Nulls become empty strings, so a stored row cannot tell null from "". Column names differ
     * from the JSON keys ("idx", "profile_img"). Reading userExtras fills in a null extras as a
     * side effect.
     */
    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put("idx", index)
            put("name", name)
            put("email", email ?: "")
            put("account", account)
            put("profile_img", profileImage ?: "")
            put("message", message ?: "")
            put("mobile", mobile ?: "")
            put("phone", phone ?: "")
            put("birthday", birthday ?: "")
            put("extra_plain_json", userExtras.json)
        }
    }

}
