/*
 * Awaiting OTP input; timer ticks and OTP errors return here with the remaining seconds.
 */
package com.peltavex.teamup.ui.login

data class OtpWait(val sentDest: String, val remainTimeSec: Long) : OtpLoginState()
