package com.peltavex.teamup.ui.chat.interceptor

import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel

/**
 * 인터셉터가 생성하는 데이터.
 */
interface InterceptedViewModel: RemoteMessageViewModel
