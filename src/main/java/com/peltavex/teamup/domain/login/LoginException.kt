/*
 * An unchecked base type, so callers can catch every login failure as one type.
 */
package com.peltavex.teamup.domain.login

open class LoginException(msg: String) : RuntimeException(msg)
