/*
 * Wraps the mapping of each chat item in a deferred Maybe, so the presenter's mapper runs only on
 * subscription. Items that do not map to a remote message emit nothing.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel

import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class OneRecentMessageMapper(internal val presenter: ChatPresenter) : Function<ChatItem, Maybe<RemoteMessageViewModel>> {
    override fun apply(it: ChatItem): Maybe<RemoteMessageViewModel> {
        return Maybe.fromCallable(OneRecentMessageCallable(this, it))
    }
}
