/*
 * Holds the state of a user profile edit form. Identity and department fields are fixed vals,
 * while name, contact details, status, birth and the visibility flags are vars that the form can
 * change. copyViewModel produces a separate instance to edit.
 */
package com.peltavex.teamup.ui.profile

import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras

/**
 * birth and formattedBirth are independent vars, so setting one never updates the other.
 */
data class UserProfileEditViewModel(
    val teamIndex: Long,
    val index: Long,
    val account: String,
    var name: String,
    var email: String,
    val job: String,
    val position: String,
    var duty: String,
    val departmentName: String,
    val departmentPath: String,
    var imageUrl: String,
    var phone: String,
    var mobile: String,
    var message: String,
    var userStatus: String,
    var birth: String,
    var formattedBirth: String,
    var visibleMobile: Boolean,
    var visibleEmail: Boolean,
    val userStatusList: List<String>,
    val profileImageDialogItems: ProfileImageDialogItems,
    val extras: UserCompanyExtras,
    var etc: String
) {
    /**
     * Passes every property in constructor order, so the copy's var fields change independently of
     * this instance, but userStatusList, profileImageDialogItems and extras stay the same objects
     * in both.
     */
    fun copyViewModel(): UserProfileEditViewModel {
        return UserProfileEditViewModel(
            this.teamIndex,
            this.index,
            this.account,
            this.name,
            this.email,
            this.job,
            this.position,
            this.duty,
            this.departmentName,
            this.departmentPath,
            this.imageUrl,
            this.phone,
            this.mobile,
            this.message,
            this.userStatus,
            this.birth,
            this.formattedBirth,
            this.visibleMobile,
            this.visibleEmail,
            this.userStatusList,
            this.profileImageDialogItems,
            this.extras,
            this.etc
        )
    }
}
