package com.peltavex.teamup.ui.profile

import com.peltavex.teamup.data.model.UserInfo

/**
 * What a profile shows beyond the user's own data, per company.
 */
sealed class UserProfileAdditionalData {
    object None : UserProfileAdditionalData()

    /**
     * The user who takes over for the profile's user.
     */
    data class HSHIUserProfileAdditionalData(val userInfo: UserInfo) : UserProfileAdditionalData()
}
