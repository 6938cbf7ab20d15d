package com.peltavex.teamup.domain.login

/**
 * OTP 번호가 기존에 계산한것과 다름
 */
class OTPMismatchException : LoginException("OTP is mismatched")
