/*
 * MessageInterceptor that never intercepts anything: intercept returns null for every message, and
 * interceptingHolder likewise returns null, so no intercepted model or holder is ever produced.
 */
package com.peltavex.teamup.ui.chat

import android.view.View

import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewHolder
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel
import com.peltavex.teamup.ui.chat.interceptor.MessageInterceptor

class NothingMessageInterceptor : MessageInterceptor {
    override fun intercept(msg: Any): InterceptedViewModel? = null

    /**
     * With no model ever produced, this should not be reached; it throws IllegalStateException if
     * it is.
     */
    override fun interceptingViewType(model: InterceptedViewModel): Int = throw IllegalStateException("not allowed call this method")

    override fun interceptingHolder(type: Int, view: View, chatAdapterClickListener: ChatAdapterClickListener, botButtonClickListener: ChatActivity.BotButtonClickListener): InterceptedViewHolder? {
        return null
    }
}
