package com.peltavex.teamup.domain.login

/**
 * 토큰이 발급받았지만 데이터가 빈 경우
 */
class EmptyTokenException : LoginException("Token is Empty")
