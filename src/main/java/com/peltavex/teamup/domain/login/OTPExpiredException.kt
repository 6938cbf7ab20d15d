package com.peltavex.teamup.domain.login

/**
 * OTP 발송 후 입력시간 만료
 */
class OTPExpiredException : LoginException("OTP was expired")
