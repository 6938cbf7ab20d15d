package com.peltavex.teamup.ui.chat.interceptor

import android.view.View
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener

interface MessageInterceptor {
    /**
     * 인터셉터에서 메시지를 파싱하는 메소드. 처리할 수 없는 메시지면 null을 내려준다.
     */
    fun intercept(msg: Any): InterceptedViewModel?

    /**
     * 뷰타입 가져오기. 인터셉터마다의 뷰타입을 내려주도록 함
     */
    fun interceptingViewType(model: InterceptedViewModel): Int

    /**
     * Returns null for any view type this interceptor did not hand out from interceptingViewType,
     * so that type is left unhandled here.
     */
    fun interceptingHolder(
        type: Int,
        view: View,
        chatAdapterClickListener: ChatAdapterClickListener,
        botButtonClickListener: ChatActivity.BotButtonClickListener
    ): InterceptedViewHolder?
}
