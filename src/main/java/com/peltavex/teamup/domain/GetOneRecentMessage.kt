/*
 * Fetches the newest message of a room and turns it into a ChatItem with the sender's and the
 * quoted author's details. The REST result feeds a single user lookup covering both users. On
 * success, read counts are reloaded in a fire-and-forget subscription whose result is not awaited.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single

class GetOneRecentMessage (
    var teamIndex: Long,
    private val roomIndex: Long,
    private val myIndex: Long,
    private val userRepository: UserRepository,
    private val readCountRepository: ChatReadCountRepository
) : SingleUseCase<ChatItem, Unit> {
    /**
     * An empty message list makes first() throw, so the Single ends with an error.
     */
    override fun execute(parameter: Unit): Single<ChatItem> =
        RestApi.getInstance().getMessages(roomIndex, 1, 0)
            .map { it.first() }
            .flatMap { chatInfo ->
                val list = mutableListOf(chatInfo.user).apply {
                    chatInfo.parentMessage?.let { parentMessage ->
                        add(parentMessage.user)
                    }
                }
                // getValue below throws when an index is missing from the returned map, which
                // fails the whole Single.
                userRepository.getUserInfoMap(teamIndex, list)
                    .map { userMap ->
                        val user = userMap.getValue(chatInfo.user)
                        val parentMessage = chatInfo.parentMessage?.let { parentMessage ->
                            ParentMessageItem(
                                parentMessage,
                                userMap.getValue(parentMessage.user).name,
                                parentMessage.user == myIndex
                            )
                        }
                        ChatItem(chatInfo, user.id, user.name, user.profileImage, parentMessage)
                    }
            }
            .doOnSuccess { readCountRepository.loadReadCounts(true).subscribe() }
}
