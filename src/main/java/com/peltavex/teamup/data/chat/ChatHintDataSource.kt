/*
 * Declares an asynchronous contract for reading and saving the chat hint text.
 */
package com.peltavex.teamup.data.chat

import io.reactivex.Completable
import io.reactivex.Single

interface ChatHintDataSource {

    fun getChatHint(): Single<String>

    fun updateChatHint(hint: String): Completable

}
