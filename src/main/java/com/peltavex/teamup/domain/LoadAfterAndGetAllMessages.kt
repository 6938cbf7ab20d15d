/*
 * Loads a page of messages from a start position along with read counts, then returns the whole
 * cached message list instead of the fetched page.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.chat.ChatRepository

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class LoadAfterAndGetAllMessages constructor(
    private val chatRepository: ChatRepository,
    private val chatReadCountRepository: ChatReadCountRepository,
    private val getAllCachedMessages: GetAllCachedMessages
) : SingleUseCase<List<Any>, LoadAfterAndGetAllMessages.Params> {

    override fun execute(parameter: Params): Single<List<Any>> {
        // zipWith needs both loads to succeed, and their results are discarded. The flatMap then
        // reads everything from the cache.
        return chatRepository.getMessages(parameter.count, 2, parameter.start, false)
            .zipWith(chatReadCountRepository.loadReadCounts(true))
            .flatMap { getAllCachedMessages.get() }
    }

    class Params(val start: Long, val count: Int)
}
