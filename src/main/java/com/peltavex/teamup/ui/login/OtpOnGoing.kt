/*
 * OTP submitted and being checked; timer ticks refresh remainTimeSec every second.
 */
package com.peltavex.teamup.ui.login

data class OtpOnGoing(val sentDest: String, val remainTimeSec: Long) : OtpLoginState()
