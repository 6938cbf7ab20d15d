/*
 * Resend requested for sentDest; it holds no remaining time, so timer ticks skip it.
 */
package com.peltavex.teamup.ui.login

data class OtpResend(val sentDest: String) : OtpLoginState()
