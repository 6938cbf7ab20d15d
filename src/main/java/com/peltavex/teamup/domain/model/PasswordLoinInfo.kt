/*
 * Holds a login outcome; token and otpProcess both default to null.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.Token

data class PasswordLoinInfo(
    val token: Token? = null,
    val otpProcess: OTPProcessInfo? = null
)
