package com.peltavex.teamup.api.retrofit.response

/**
 * A status a team offers its users to pick (index), shown by name in seq order.
 */
class UserStatus {
    var index: Int = 0
    var name: String = ""
    var seq: Int = 0
}
