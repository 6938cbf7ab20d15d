/*
 * Loads a page of 20 messages from a given start position, then returns every cached message.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.chat.ChatRepository

import io.reactivex.Single

class LoadBeforeAndGetAllMessages constructor(
    private val chatRepository: ChatRepository,
    private val chatReadCountRepository: ChatReadCountRepository,
    private val getAllCachedMessages: GetAllCachedMessages
) : SingleUseCase<List<Any>, LoadBeforeAndGetAllMessages.Params> {

    override fun execute(parameter: Params): Single<List<Any>> {
        // The fetched page is ignored; only success triggers the cache read, and an error skips
        // it.
        return chatRepository.getMessages(20, 1, parameter.start, false)
            .flatMap { getAllCachedMessages.get() }
    }

    class Params(val start: Long)
}
