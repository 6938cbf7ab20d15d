/*
 * Implements the chat hint source over ConfigPreferences, the only store it touches. The read
 * wraps the stored value, and the write saves it and logs it when subscribed.
 */
package com.peltavex.teamup.data.chat

import com.peltavex.teamup.data.preference.ConfigPreferences
import com.peltavex.teamup.util.Logger
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ChatHintDataSourceImpl @Inject constructor(
    val preference: ConfigPreferences
) : ChatHintDataSource {

    /**
     * Single.just reads preference.chatHint when this method is called, not when the Single is
     * subscribed, so a later update is not seen by an earlier Single.
     */
    override fun getChatHint(): Single<String> = Single.just(preference.chatHint)

    override fun updateChatHint(hint: String): Completable = Completable.fromCallable {
        preference.chatHint = hint
        Logger.e("CHAT HINT: ${preference.chatHint}")
        Completable.complete()
    }

}
