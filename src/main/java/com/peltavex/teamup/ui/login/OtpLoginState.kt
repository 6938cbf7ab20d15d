/*
 * Sealed base for OTP login states; RESENT_EVENT is emitted once an OTP resend completes.
 */
package com.peltavex.teamup.ui.login

sealed class OtpLoginState : LoginState {
    companion object {
        const val RESENT_EVENT = "RESENT_EVENT"
        const val NON_EXPIRE_OTP_MARKER = -1L
    }
}
