package com.peltavex.teamup.domain.login

/**
 * 아이디, 비번 맞지 않을경우 발생
 */
class PasswordMismatchException : LoginException("Password or Id is incorrect")
