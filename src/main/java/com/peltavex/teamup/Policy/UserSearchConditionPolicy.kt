/*
 * Picks the user search condition from a build flag: a match-mode string plus a bitmask of the
 * fields to search.
 */
package com.peltavex.teamup.Policy

import com.peltavex.teamup.BuildConfig

object UserSearchConditionPolicy {
    data class UserSearchCondition(val type: String, val searchType: Int)

    private const val ANYWHERE = "anywhere"
    private const val START = "start"
    private const val EXACT = "exact"

    /**
     * The field flags are distinct powers of two, so adding them gives the same result as OR-ing
     * them into a bitmask.
     */
    private const val ACCOUNT = 1
    private const val EMAIL = 2
    private const val NAME = 4
    private const val DEPARTMENT = 8
    private const val DUTY = 16
    private const val MESSAGE = 32
    private const val MOBILE = 64
    private const val PHONE = 128


    fun getUserSearchCondition(): UserSearchCondition {
        return if (BuildConfig.USER_SEARCH_ANYWHERE) {
            // The mask is 1+2+4+32+64+128 = 231; DEPARTMENT and DUTY are left out.
            UserSearchCondition(ANYWHERE, ACCOUNT + EMAIL + NAME + MESSAGE + MOBILE + PHONE)
        } else {
            // Otherwise only NAME (4) is searched, in "start" mode.
            UserSearchCondition(START, NAME)
        }
    }

}
