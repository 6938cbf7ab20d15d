/*
 * Refreshes the newest 20 messages and the read counts, then returns the full cached message list
 * rather than either result.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.domain.model.ChatReadCounts
import com.peltavex.teamup.domain.model.chat.ChatItem

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

class LoadRecentAndGetAllMessages constructor(
    private val chatRepository: ChatRepository,
    private val chatReadCountRepository: ChatReadCountRepository,
    private val getAllCachedMessages: GetAllCachedMessages
) : SingleUseCase<List<Any>, Unit> {

    override fun execute(parameter: Unit): Single<List<Any>> {
        val messageResult: Single<List<ChatItem>> =
            chatRepository.getMessages(20, 0, null, true).subscribeOn(Schedulers.io())
        val chatReadCountResult: Single<ChatReadCounts> =
            chatReadCountRepository.loadReadCounts(true).subscribeOn(Schedulers.io())
        // zip waits for both loads, and an error in either fails the result. Both values are then
        // thrown away in favour of the cache.
        return messageResult.zipWith(chatReadCountResult)
            .flatMap { getAllCachedMessages.get() }
    }
}
