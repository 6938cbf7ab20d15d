package com.peltavex.teamup.domain.login

/**
 * 아이디, 비번 맞지만 비밀번호를 바꿔야 함
 */
class PasswordMustBeChangedException : LoginException("Password must be changed")
