package com.peltavex.teamup.data.model.error

/**
 * A 403 body such as {"error":"invalid_users","invalid_users":[3]}: the users the request may not
 * include.
 */
class InvalidUserError {
    var error: String = ""
    var invalidUsers: List<Long> = listOf()
}
