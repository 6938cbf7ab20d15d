package com.peltavex.teamup.domain.login

/**
 * 아이디, 비번 맞지만 개인정보 처리방침에 동의하지 않았음
 */
class PrivacyPolicyRequiredException(val account: String) : LoginException("Require to agree privacy policy")
