/*
 * Maps one chat item through the presenter's mapper and keeps the result only if it is a remote
 * message.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel

import java.util.concurrent.Callable

internal class OneRecentMessageCallable(private val handler: OneRecentMessageMapper,
                                                private val item: ChatItem) : Callable<RemoteMessageViewModel?> {
    override fun call(): RemoteMessageViewModel? {
        val model = handler.presenter.mapper.map(item)
        // A non-remote model becomes null here, which makes Maybe.fromCallable complete empty
        // instead of emitting.
        return model as? RemoteMessageViewModel
    }
}
