/*
 * Holds an OTP step's cause and exposes non-null views of its optional destination and expiry.
 */
package com.peltavex.teamup.domain.model

data class OTPProcessInfo(
    val cause: String,
    private val _otpDestination: String?,
    private val _otpExpireTime: Long?
) {
    companion object {
        //OTP 만료시간이 제시되지 않았을때
        const val NO_OTP_EXPIRE_DESCRIBED = -1L
    }

    val otpDestination: String
        get() = _otpDestination ?: ""

    /**
     * Both null and 0 become NO_OTP_EXPIRE_DESCRIBED (-1). For example, 300 stays 300.
     */
    val otpExpireTime: Long
        get() = if (_otpExpireTime == null || _otpExpireTime == 0L) NO_OTP_EXPIRE_DESCRIBED else _otpExpireTime
}
