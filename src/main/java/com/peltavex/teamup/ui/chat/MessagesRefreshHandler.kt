/*
 * Applies a reloaded message list to the chat presenter and refreshes the adapter without
 * scrolling or touching the send state. On the first load it resets the room's new-message count
 * on the IO scheduler. It also clears surelyMessageRemained.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel

import io.reactivex.schedulers.Schedulers

internal class MessagesRefreshHandler(internal val presenter: ChatPresenter) : (List<ChatViewModel>) -> Unit {
    override fun invoke(messages: List<ChatViewModel>) {
        // The newCount should be updated to 0 on the first load
        if (!presenter.initialized) {
            Schedulers.io().scheduleDirect(MessagesRefreshRoomResetTask(this))
        }

        presenter.apply {
            surelyMessageRemained = false
            initialized = true
            postInitMessageWhenRoomIsValid()
            chatViewModels = messages
            view.showMessages(messages)
            view.refreshAdapter()
        }
    }
}
