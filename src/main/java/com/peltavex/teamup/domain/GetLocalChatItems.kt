/*
 * Loads the locally stored chat messages, resolves every user id they mention with one user-info
 * lookup, and turns each message into a ChatItem with the sender's name, id and profile image and
 * an optional summary of the quoted parent message. The lookup runs inside flatMap, so the user
 * map is built from the same message list it is applied to. The finished list is handed to the
 * chat repository's cache before it is emitted.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single

class GetLocalChatItems(
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val myIndex: Long,
    private val teamIndex: Long
) : SingleUseCase<List<ChatItem>, Unit> {

    override fun execute(parameter: Unit): Single<List<ChatItem>> {
        return chatRepository.getLocalMessages()
            .flatMap { chatInfoList ->
                val userIds = chatInfoList.map { it.user } +
                        chatInfoList.mapNotNull { it.users }.flatten() +
                        chatInfoList.mapNotNull { it.parentMessage?.user }
                // Ids come from three places: senders, each message's users list and quoted
                // parents. All of them must be in the returned map, because getValue below throws
                // NoSuchElementException for a missing key.
                userRepository.getUserInfoMap(teamIndex, userIds)
                    .map { userMap ->
                        val chatItems = chatInfoList.map { chatInfo ->
                            chatInfo.users?.let {
                                // This mutates chatInfo in place, so the ChatInfo passed into
                                // ChatItem below already carries the resolved names.
                                chatInfo.usernames = it.map { userMap.getValue(it).name }
                            }

                            val userInfo = userMap.getValue(chatInfo.user)
                            ChatItem(
                                chatInfo = chatInfo,
                                userIndex = userInfo.id,
                                userName = userInfo.name,
                                userProfileImage = userInfo.profileImage,
                                parentMessageItem = chatInfo.parentMessage?.let {
                                    ParentMessageItem(
                                        message = it,
                                        userName = userMap.getValue(it.user).name,
                                        userIsMe = it.user == myIndex
                                    )
                                }
                            )
                        }
                        // The cache call comes before the list is emitted, so subscribers see
                        // items that have already been cached.
                        chatRepository.cacheChatItem(chatItems)
                        chatItems
                    }
            }
    }
}
