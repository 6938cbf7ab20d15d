/*
 * Last OTP destination and countdown, used to rebuild OTP states after errors.
 */
package com.peltavex.teamup.ui.login

data class OtpState(val dest: String, val remainTimeSec: Long)
