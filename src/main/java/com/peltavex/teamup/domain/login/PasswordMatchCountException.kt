package com.peltavex.teamup.domain.login

/**
 * 비번 오류 횟수 초과시 발생
 */
class PasswordMatchCountException : LoginException("Password mis-match is overflowed")
