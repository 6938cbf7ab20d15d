package com.peltavex.teamup.ui.login

//자동로그인 진행중
object AutoOnGoing : LoginState
