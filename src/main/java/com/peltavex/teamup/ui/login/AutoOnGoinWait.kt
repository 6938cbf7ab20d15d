package com.peltavex.teamup.ui.login

//자동로그인 대기 상태
object AutoOnGoinWait: LoginState
