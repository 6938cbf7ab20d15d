package com.peltavex.teamup.data.model.error

/**
 * A 413 body such as {"error":"max_usercount","max_usercount":50}: the most users the request may
 * hold.
 */
class MaxUserError {
    var error: String = ""
    var maxUserCount: Int = 0
}
