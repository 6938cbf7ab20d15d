package com.peltavex.teamup.api.retrofit.response

/**
 * The answer to a profile update: the profile image now in force, if any.
 */
class UserTeamProfileUpdate {
    var image: String? = null
}
