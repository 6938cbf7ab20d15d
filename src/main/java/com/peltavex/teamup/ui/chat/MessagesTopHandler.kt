/*
 * Applies a loaded message list to the chat presenter and then scrolls to the bottom. It draws the
 * bot UI, updates the send state, sends any presend file and checks room news. On the first load
 * it also resets the new-message count on the IO scheduler.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel

import io.reactivex.schedulers.Schedulers

internal class MessagesTopHandler(internal val presenter: ChatPresenter) : (List<ChatViewModel>) -> Unit {
    override fun invoke(messages: List<ChatViewModel>) {
        // The newCount should be updated to 0 on the first load
        if (!presenter.initialized) {
            Schedulers.io().scheduleDirect(MessagesTopRoomResetTask(this))
        }

        presenter.apply {
            surelyMessageRemained = false
            initialized = true
            postInitMessageWhenRoomIsValid()
            chatViewModels = messages
            view.showMessages(messages)
            view.refreshAdapter()
            // No target index is searched here, so the view always ends at the bottom of the list.
            view.scrollToBottom()
            drawBotUI(messages)
            view.setSendEnabled(isSendMessageEnabled(), roomViewModel.isPartnerPaused)
            view.sendPresendFile()
            onCheckRoomNews()
        }
    }
}
