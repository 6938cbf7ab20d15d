/*
 * Holds a user's profile fields and copies them into a new UserInfo on each toUserInfo call.
 */
package com.peltavex.teamup.data.model

import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras

data class ProfileInfo(val id: Long,
                       val name: String,
                       val email: String,
                       val account: String,
                       val profileImage: String,
                       val message: String,
                       val mobile: String,
                       val phone: String,
                       val birthDay: String,
                       val roles: List<String>,
                       val extras: UserCompanyExtras) {

    /**
     * Copies fields through UserInfo setters: id becomes the index and birthDay the birthday;
     * roles has no assignment, so it does not reach the result.
     */
    fun toUserInfo(): UserInfo {

        val res = UserInfo()

        res.setIndex(id)
        res.name = name
        res.email = email
        res.account = account
        res.setProfile_image(profileImage)
        res.message = message
        res.mobile = mobile
        res.phone = phone
        res.birthday = birthDay
        res.setExtras(extras)

        return res
    }
}
