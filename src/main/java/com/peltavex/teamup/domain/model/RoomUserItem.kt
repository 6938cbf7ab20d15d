/*
 * Pairs a user with pc and mobile status strings; only pcStatus can be reassigned.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.SimpleUserInfo

data class RoomUserItem(
    val userInfo: SimpleUserInfo,
    var pcStatus: String,
    val mobileStatus: String
)
