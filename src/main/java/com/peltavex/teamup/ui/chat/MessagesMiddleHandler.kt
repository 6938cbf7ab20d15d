/*
 * Applies a loaded message list to the chat presenter and scrolls to either the read line or the
 * message with a given index. On the first load it also resets the room's new-message count on the
 * IO scheduler.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.ReadLineViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel

import io.reactivex.schedulers.Schedulers

internal class MessagesMiddleHandler(internal val presenter: ChatPresenter, private val readLine: Boolean, private val middleIndex: Long) : (List<ChatViewModel>) -> Unit {
    override fun invoke(messages: List<ChatViewModel>) {
        // The newCount should be updated to 0 on the first load
        if (!presenter.initialized) {
            // The reset touches the room repository, so it runs off this thread; it is skipped
            // once initialized has been set to true below.
            Schedulers.io().scheduleDirect(MessagesMiddleRoomResetTask(this))
        }

        presenter.apply {
            initialized = true
            postInitMessageWhenRoomIsValid()
            chatViewModels = messages
            view.showMessages(messages)
            view.refreshAdapter()

            // The first ReadLineViewModel marks the scroll target. For example, a marker at
            // position 12 scrolls to 12 and fetches one recent message for the banner. With no
            // marker, the view scrolls to the bottom.
            if (readLine) {
                val readLineIndex = messages.indexOfFirst { it is ReadLineViewModel }
                if (readLineIndex == -1) {
                    view.scrollToBottom()
                } else {
                    view.scrollToMiddle(readLineIndex, null)
                    getOneRecentMessageForBanner()
                }
            } else {
                // The target is the first remote message whose index equals middleIndex; if none
                // matches, the view scrolls to the bottom.
                val indexMatchedPosition = messages.indexOfFirst { it is RemoteMessageViewModel && it.index == middleIndex }
                if (indexMatchedPosition == -1) {
                    view.scrollToBottom()
                } else {
                    view.scrollToMiddle(indexMatchedPosition, null)
                }
            }
            view.setSendEnabled(isSendMessageEnabled(), roomViewModel.isPartnerPaused)
            view.sendPresendFile()
            onCheckRoomNews()
        }
    }
}
