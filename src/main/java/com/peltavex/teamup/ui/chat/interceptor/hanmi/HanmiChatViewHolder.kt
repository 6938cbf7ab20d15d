/*
 * Binds a parsed file-share message into a chat cell for both the received and self layouts, so
 * most views are nullable and are skipped when a layout lacks them. Taps go three ways: the
 * profile goes to onProfileClick with userIndex, the message body opens the open URL, and the copy
 * button sends a CopyButtonModel to the bot button listener. Listeners are set again on each bind,
 * so a recycled holder acts on its current item.
 */
package com.peltavex.teamup.ui.chat.interceptor.hanmi

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewHolder
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.CopyButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.ToastButtonModel
import com.peltavex.teamup.util.launcher.GlobalUriLauncher

class HanmiChatViewHolder(
    private val view: View,
    private val onClickListener: ChatAdapterClickListener,
    private val botButtonClickListener: ChatActivity.BotButtonClickListener
): InterceptedViewHolder(view) {
    private val profileView: JRCircleImageView? = view.findViewById(R.id.chatCellProfile)
    private val createdTime: TextView? = view.findViewById(R.id.chatCellMessageTime)
    private val readCount: TextView? = view.findViewById(R.id.chatCellMessageCount)
    private val userNameView: TextView? = view.findViewById(R.id.chatCellUserName)
    /**
     * Not nullable, so a layout without chatCellMessage fails when the holder is built.
     */
    private val messageView: View = view.findViewById(R.id.chatCellMessage)
    private val messageContentView: TextView? = view.findViewById(R.id.chatCellMessageContent)
    private val copyLayout: ViewGroup? = view.findViewById(R.id.chatCellCopyButton)
    /**
     * Both lookups search only inside copyLayout and stay null when it is absent.
     */
    private val copyTextView: TextView? = copyLayout?.findViewById(R.id.chat_cell_message_button_text)
    private val linkImage: ImageView? = copyLayout?.findViewById(R.id.img_link)

    override fun bind(item: InterceptedViewModel) {
        // Only Hanmi models carry the URLs and raw content that bind reads, so any other model is
        // rejected.
        if (item !is HanmiInterceptViewModel) {
            throw IllegalArgumentException("it's not hanmi view model")
        }
        linkImage?.visibility = View.GONE // 얘는 필요 없는 뷰. 하나로 써야 해서 GONE 처리.
        profileView?.apply {
            setImageUrl(item.profileImageUrl, R.drawable.colleague_thumb_default)
            setOnClickListener { onClickListener.onProfileClick(item.userIndex)  }
        }
        userNameView?.text = item.userName
        messageContentView?.text = item.fileName
        copyTextView?.text = view.context.getString(R.string.hive_copy)
        createdTime?.text = item.created
        // readCount is not parsed here; the interceptor sets it after building the model.
        readCount?.text = item.readCount

        messageView.setOnClickListener {
            openHanmiHive(item, view.context)
        }
        copyLayout?.setOnClickListener {
            copy(item.entireContent)
        }
    }

    /**
     * Sends a PC-only notice through the bot button listener as a ToastButtonModel with an empty
     * first argument.
     */
    private fun showPcOnlyMessage() {
        botButtonClickListener.onClickBotButton(
            ToastButtonModel(
                "",
                ToastButtonModel.MessageType.PC_ONLY
            )
        )
    }

    /**
     * 메시지 전체 내용 복사
     */
    private fun copy(copyContent: String) {
        botButtonClickListener.onClickBotButton(
            CopyButtonModel(
                "",
                copyContent
            )
        )
    }


    /**
     * Parses openUrl, the fourth content line, and hands it to GlobalUriLauncher with the cell's
     * context.
     */
    private fun openHanmiHive(item: HanmiInterceptViewModel, context: Context) {
        val uri = Uri.parse(item.openUrl)
        GlobalUriLauncher.launchUri(context, uri)
    }

}
