package com.peltavex.teamup.domain.login

/**
 * 유효하지 않은 계정
 */
class InvalidAccountException : LoginException("Account is Invalid")
