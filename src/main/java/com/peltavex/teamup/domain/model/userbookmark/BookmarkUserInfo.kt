/*
 * Holds a bookmarked user's profile in non-null fields, built from API bookmark data. The mapper
 * copies each response field, turning null text into an empty string and a null org index into
 * zero. The department name comes from the caller rather than from the response. A second factory
 * builds a placeholder that carries only the team and user indexes.
 */
package com.peltavex.teamup.domain.model.userbookmark

import com.peltavex.teamup.api.retrofit.response.BookmarkUserData
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter

data class BookmarkUserInfo(
    val teamIndex: Long,
    val userIndex: Long,
    val departmentIndex: Long,
    val departmentName : String,
    val name: String,
    val email: String,
    val account: String,
    val profileImage: String,
    val message: String,
    val status: String,
    val pcStatus: String,
    val mobileStatus: String,
    val phone: String,
    val mobile: String,
    val position: String,
    val jobTitle: String,
    val userStatus: String,
    val orgIndex: Long,
    val duty: String
) {
    companion object {
        /**
         * The profile image passes through ImageUrlConverter.convert before the empty-string
         * fallback, so the stored value is the converted result rather than the raw response
         * value.
         */
        fun mapToBookmarkUserInfo(bookmarkUserData: BookmarkUserData, departmentName: String): BookmarkUserInfo {
            return BookmarkUserInfo(
                teamIndex = bookmarkUserData.teamIndex,
                userIndex = bookmarkUserData.userIndex,
                departmentIndex = bookmarkUserData.departmentIndexOrZero(),
                departmentName = departmentName,
                name = bookmarkUserData.name ?: "",
                email = bookmarkUserData.email ?: "",
                account = bookmarkUserData.account ?: "",
                profileImage = ImageUrlConverter.convert(bookmarkUserData.profileImage) ?: "",
                message = bookmarkUserData.message ?: "",
                status = bookmarkUserData.status ?: "",
                pcStatus = bookmarkUserData.pcStatus ?: "",
                mobileStatus = bookmarkUserData.mobileStatus ?: "",
                phone = bookmarkUserData.phone ?: "",
                mobile = bookmarkUserData.mobile ?: "",
                position = bookmarkUserData.position ?: "",
                jobTitle = bookmarkUserData.jobTitle ?: "",
                userStatus = bookmarkUserData.userStatus ?: "",
                orgIndex = bookmarkUserData.orgIndex ?: 0,
                duty = bookmarkUserData.duty ?: ""
            )
        }

        fun createDefault(teamIndex: Long, userIndex: Long): BookmarkUserInfo {
            // The arguments are positional, so they must match the constructor order:
            // departmentIndex and orgIndex are 0 and every String is empty. Reordering the
            // same-typed String fields would shift these values without a compile error.
            return BookmarkUserInfo(
                teamIndex, userIndex, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, ""
            )
        }
    }
}
