/*
 * Holds the user id, password and OTP strings as one immutable value.
 */
package com.peltavex.teamup.ui.login

data class Credential(
    val userId: String = "",
    val userPw: String = "",
    val userOtp: String = ""
)
