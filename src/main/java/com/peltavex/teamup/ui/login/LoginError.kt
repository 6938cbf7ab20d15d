/*
 * Lists each failure the login screen can show: input checks, OTP problems, account and password
 * states, network failure, a catch-all Unknown, and ServerMessage. Only ServerMessage carries
 * data; the rest are singletons.
 */
package com.peltavex.teamup.ui.login

sealed class LoginError {
    object UserIdInvalid : LoginError()
    object UserIdEmpty : LoginError()
    object UserPasswordEmpty : LoginError()

    object OTPEmpty : LoginError()
    object OTPMismatch : LoginError()
    object OTPExpired : LoginError()

    object TeamEmpty : LoginError()
    object RootedDevice : LoginError()
    object InactiveAccount : LoginError()
    object InvalidAccount : LoginError()
    object PasswordExpired : LoginError()
    object PasswordMismatch : LoginError()
    object PasswordMatchCount : LoginError()
    object NetworkError : LoginError()

    object Unknown : LoginError()

    /**
     * Holds text received from the server, taken from ServerMessageArrivedException.
     */
    class ServerMessage(val message: String) : LoginError()
}
