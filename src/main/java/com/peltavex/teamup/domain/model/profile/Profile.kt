/*
 * Immutable record of one user's profile within a team: team and user indexes, the user's account
 * and name, job and department details, contact strings with flags for whether mobile and email
 * are visible, a list of status strings and company-specific extras.
 */
package com.peltavex.teamup.domain.model.profile

import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras

data class Profile(
    val teamIndex: Long,
    val userIndex: Long,
    val account: String,
    val name: String,
    val profileImage: String,
    val job: String,
    val position: String,
    val departmentName: String,
    val departmentPath: String,
    val message: String,
    val userStatus: String,
    val duty: String,
    val phone: String,
    val mobile: String,
    val email: String,
    val birthDay: String,
    val visibleMobile: Boolean,
    val visibleEmail: Boolean,
    val userStatusList: List<String>,
    val extras: UserCompanyExtras,
    val etc: String,
)
