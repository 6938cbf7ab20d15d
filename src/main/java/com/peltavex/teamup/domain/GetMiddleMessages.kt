/*
 * Fetches a window of chat messages around middleIndex and reloads read counts, then emits
 * whatever GetAllCachedMessages returns rather than the fetched lists. The fetches are needed for
 * their effect on what get() reads afterwards. They also configure the shared getAllCachedMessages
 * instance, whose middleIndex and makeReadLine are set before get() runs.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.model.ChatInfo
import com.peltavex.teamup.domain.model.chat.ChatItem
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class GetMiddleMessages(
    private val chatRepository: ChatRepository,
    private val chatReadCountRepository: ChatReadCountRepository,
    private val getAllCachedMessages: GetAllCachedMessages
) : SingleUseCase<List<Any>, GetMiddleMessages.Params> {

    override fun execute(parameter: Params): Single<List<Any>> {
        return chatRepository.getMessages(20, 1, parameter.middleIndex, true)
            .flatMap { former ->
                // Fall back to the first page when every fetched message is of type 3 or 4
                if (former.none { it.chatInfo.type != ChatInfo.MSG_TYPE_INVITE && it.chatInfo.type != ChatInfo.MSG_TYPE_EXIT }) {
                    // On this path getAllCachedMessages keeps whatever middleIndex and
                    // makeReadLine it had before.
                    getFirstMessageStream(parameter)
                } else {
                    getAllCachedMessages.middleIndex = parameter.middleIndex
                    getAllCachedMessages.makeReadLine = parameter.makeReadLine
                    // The second fetch starts at middleIndex - 1 with false as the last argument,
                    // while the first used middleIndex and true. The results are joined with the
                    // first fetch's messages in front.
                    chatRepository.getMessages(20, 2, parameter.middleIndex - 1, false)
                        .map { latter -> former + latter }
                }
            }
            .zipWith(chatReadCountRepository.loadReadCounts(true))
            .flatMap {
                // The zipped pair is discarded; get() runs only after both the message fetch and
                // the read-count load have succeeded.
                getAllCachedMessages.get()
            }
    }

    private fun getFirstMessageStream(parameter: Params): Single<List<ChatItem>> {
        // The fallback passes null instead of middleIndex, and withInitialize picks 0 or 2 as the
        // second argument.
        return chatRepository.getMessages(20, if (parameter.withInitialize) 0 else 2, null, true)
    }

    class Params(
        val middleIndex: Long,
        val makeReadLine: Boolean = true,
        val withInitialize: Boolean = true
    )
}
