/*
 * Returns, for a chat index, the cnt of the first status whose inclusive msgstart..msgend range
 * holds it, and memoizes each answer.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.ChatStatusInfo

class ChatReadCounts(val chatStatuses: List<ChatStatusInfo>) {
    companion object {
        val empty = ChatReadCounts(listOf())
    }

    private val readCountCache = mutableMapOf<Long, String>()

    /**
     * Misses are cached as an empty string. For example, range 10..20 with cnt 3 gives "3" for 15.
     */
    operator fun get(chatIndex: Long) = readCountCache[chatIndex] ?: {
        chatStatuses.firstOrNull {
            it.msgstart <= chatIndex && it.msgend >= chatIndex
        }.let { chatStatus ->
            chatStatus?.cnt?.toString() ?: ""
        }.also { readCount ->
            readCountCache[chatIndex] = readCount
        }
    }()
}
