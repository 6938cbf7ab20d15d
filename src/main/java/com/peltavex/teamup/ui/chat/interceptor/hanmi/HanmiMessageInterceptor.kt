/*
 * Turns chat items whose content is a file-share block into Hanmi view models, and returns null
 * for anything else. parseContent checks the message type and the chatButton regex before it
 * splits lines. The model's class picks the layout id used as the view type, and
 * interceptingHolder maps both ids back to HanmiChatViewHolder.
 */
package com.peltavex.teamup.ui.chat.interceptor.hanmi

import android.view.View
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewHolder
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel
import com.peltavex.teamup.ui.chat.interceptor.MessageInterceptor
import java.text.DateFormat
import java.util.Date

class HanmiMessageInterceptor : MessageInterceptor {
    // 7은 내가 보낸 메시지 타입
    private val parsingMsgTypes = listOf(1, 7)
    /**
     * Short time format in the default locale, so the cell shows only the clock time and not the
     * date.
     */
    private val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    override fun intercept(msg: Any): InterceptedViewModel? {
        return if (msg is ChatItem) {
            parseContent(msg)
        } else null
    }

    /**
     * Layout resource ids serve as view types.
     */
    override fun interceptingViewType(model: InterceptedViewModel): Int =
        if (model is HanmiChatSelfViewModel) R.layout.chat_hanmi_hive_self
        else R.layout.chat_hanmi_hive

    override fun interceptingHolder(
        type: Int,
        view: View,
        chatAdapterClickListener: ChatAdapterClickListener,
        botButtonClickListener: ChatActivity.BotButtonClickListener
    ): InterceptedViewHolder? {
        return when (type) {
            R.layout.chat_hanmi_hive,
            R.layout.chat_hanmi_hive_self -> HanmiChatViewHolder(
                view,
                chatAdapterClickListener,
                botButtonClickListener
            )
            else -> null
        }
    }

    private fun parseContent(chatItem: ChatItem): HanmiInterceptViewModel? {
        val msg = chatItem.chatInfo
        // This is a whole-string match of a line, a download URL, a bracketed line and an open
        // URL, and the dot never crosses a newline.
        return if (msg.type in parsingMsgTypes && HanmiChatRegex.chatButton.matches(msg.content)) {
            val msgLines = msg.content.split("\n")
            val viewModel = if (msg.type == 7) {
                HanmiChatSelfViewModel(
                    msg.msg,
                    chatItem.userName,
                    UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                    makeDateString(msg.created),
                    chatItem.userIndex,
                    msgLines[0],
                    msgLines[1],
                    msgLines[3],
                    msg.content
                )
            } else {
                HanmiChatViewModel(
                    msg.msg,
                    chatItem.userName,
                    UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                    makeDateString(msg.created),
                    chatItem.userIndex,
                    msgLines[0],
                    msgLines[1],
                    msgLines[3],
                    msg.content
                )
            }
            // readCount is a var on the base model, so it is copied in after construction.
            viewModel.readCount = msg.readCount
            viewModel
        } else null
    }

    /**
     * Created time is in seconds, and multiplying by 1000 gives milliseconds for Date, so 90
     * becomes 90000.
     */
    private fun makeDateString(timeInSecond: Long): String =
        dateFormat.format(Date(timeInSecond * 1000))
}
