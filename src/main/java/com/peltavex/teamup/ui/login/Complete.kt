package com.peltavex.teamup.ui.login

//로그인 인증완료
object Complete : LoginState
