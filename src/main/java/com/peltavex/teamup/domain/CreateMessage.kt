/*
 * Sends a chat message, then records the outcome. On success the room's content is set to the
 * message text with the current time, and the pending sending entry is marked as sent with the
 * server index. On failure that entry is marked as failed.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.util.mapNetworkErrors

import io.reactivex.Single

class CreateMessage(
    private val chatRepository: ChatRepository,
    private val sendingChatRepository: SendingRepository,
    private val roomRepository: RoomRepository
) : SingleUseCase<Long, CreateMessage.Params> {

    override fun execute(parameter: Params): Single<Long> {
        return chatRepository.sendMessage(parameter.message)
            .doOnSuccess {
                roomRepository.updateRoomContent(
                    parameter.roomIndex,
                    parameter.message.content,
                    System.currentTimeMillis() / 1000
                )
            }
            .doOnSuccess {
                // Runs after the room update and takes the Long emitted by sendMessage as the
                // server index.
                sendingChatRepository.updateSendingMessageToSendOk(
                    sendingId = parameter.message.sendingId,
                    serverIndex = it
                )
            }
            .doOnError {
                // Runs ahead of mapNetworkErrors, so it sees the error before that mapping.
                sendingChatRepository.updateSendingMessageToFail(parameter.message.sendingId)
            }
            .mapNetworkErrors()
    }

    data class Params(
        val message: RoomComponent.SendingMessage,
        val roomIndex: Long
    )
}
