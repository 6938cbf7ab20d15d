package com.peltavex.teamup.domain.login

/**
 * 아이디, 비번 맞지만 비밀번호가 만료됨
 */
class PasswordExpiredException : LoginException("Password was expired")
