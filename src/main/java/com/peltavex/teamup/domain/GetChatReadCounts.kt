/*
 * Loads chat read counts through ChatReadCountRepository, passing on whether cached counts may be
 * reused.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.model.ChatReadCounts
import io.reactivex.Single

/**
 * 채팅방을 들어가면 채팅의 읽음개수를 로드합니다.
 * 옵션에 따라 캐시된 데이터를 사용합니다.
 *
 */
class GetChatReadCounts(
        private val readCountRepository: ChatReadCountRepository
): SingleUseCase<ChatReadCounts, GetChatReadCounts.Params> {

    class Params(val roomInfo: RoomInfo, val clearCache: Boolean)

    /**
     * The repository's Single is returned as is, so caching and errors follow loadReadCounts.
     */
    override fun execute(parameter: Params): Single<ChatReadCounts> {
        return readCountRepository.loadReadCounts(parameter.clearCache)
    }
}
