package com.peltavex.teamup.domain.login

/**
 * 사용할 수 없는 계정
 */
class InactiveAccountException : LoginException("Account is Inactive")
