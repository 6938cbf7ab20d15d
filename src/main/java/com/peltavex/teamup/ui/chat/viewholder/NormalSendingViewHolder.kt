/*
 * Binds a NormalSendingViewModel to the row shown while the user's own message is still being
 * sent. The row shows the message text with links, an optional quoted parent message and a
 * progress indicator. Only bind reads the item; the holder keeps just the looked-up views.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.chaturilauncher.ChatUriLauncherFactory
import com.peltavex.teamup.custom.URLClickableSpanFactory
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.NormalSendingViewModel
import com.peltavex.teamup.util.Linkify

/**
 * 自己发的消息，正在发送中的展示
 */
class NormalSendingViewHolder(view: View) :
    AdapterViewHolder<NormalSendingViewModel>(view) {

    private val content = view.findViewById<TextView>(R.id.chat_cell_message_sending_content)

    private val circleProgress = view.findViewById<ProgressBar>(R.id.chat_cell_message_sending_progress)

    // 父消息容器
    private val parentContainer =
        view.findViewById<LinearLayout>(R.id.chat_cell_message_sending_self_parent_container)!!
    private val parentContent = view.findViewById<TextView>(R.id.chat_cell_message_sending_self_parent_content)!!
    private val parentUserName = view.findViewById<TextView>(R.id.chat_cell_message_sending_self_parent_username)!!

    // 数据绑定
    override fun bind(item: NormalSendingViewModel) {

        // The progress bar is only ever hidden here, never made visible, so when the flag is on
        // bind leaves its visibility unchanged.
        if (!BuildConfig.ENABLE_MSG_SENDING_PROGRESS) {
            circleProgress.visibility = View.INVISIBLE
        }

        val parentMessageViewModel = item.parentMessageItem
        // Visibility is set in both branches so a recycled row does not keep a quote from an
        // earlier item.
        if (parentMessageViewModel != null) {
            parentContainer.visibility = View.VISIBLE
            // The user's own parent messages use reply_message_to_me; for anyone else, the
            // parent's user name is formatted into reply_message_to_user.
            parentUserName.text = if (parentMessageViewModel.userIsMe) {
                itemView.context.getString(R.string.reply_message_to_me)
            } else {
                itemView.context.getString(R.string.reply_message_to_user, parentMessageViewModel.userName)
            }
            parentContent.text = parentMessageViewModel.message.content
        } else {
            parentContainer.visibility = View.GONE
        }

        content.text = item.content
        // Unlike the sent-message row, this holder attaches no click, button or reaction handling;
        // it binds only the text and its links.
        content.movementMethod = item.movementMethod

        //  增加跳转链接
        Linkify.addLinks(content, 14, URLClickableSpanFactory(
            ChatUriLauncherFactory.chatUriLauncher))
    }
}
