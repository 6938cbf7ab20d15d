package com.peltavex.teamup.data.chat

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.PostReactionEmojiRequestBody
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.ChatInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.domain.PostMessage
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.util.Optional
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper
import com.peltavex.teamup.util.media.GetImageManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentSkipListMap
import java.util.SortedMap

/**
 * myIndex is the current user's index, used to tell whether a chat was sent or received.
 */
class ChatRepository(
  private val userRepository: UserRepository,
  var roomInfo: RoomInfo,
  val database: EstDatabase,
  private val restApi: RestApi,
  val myIndex: Long,
  private val mapper: ChatMapper,
  private val postMessage: PostMessage,
  private val chatHintDataSource: ChatHintDataSource
) {

  /**
   * Read once at construction, so reassigning roomInfo later does not change the room used here.
   * teamIndex, by contrast, reads roomInfo on every use.
   */
  private val roomIndex = roomInfo.room

  private val teamIndex get() = roomInfo.team

  /**
   * The cache stores the messages retrieved from the remote API, sorted by message ID.
   */
  val cachedRemoteMessages: SortedMap<Long, ChatItem> =
    ConcurrentSkipListMap<Long, ChatItem>()

  /**
   * The thread is created on first use and is shut down by detach().
   */
  private val cachedChatHintThread by lazy {
    Schedulers.newThread()
  }

  private var chatHintCache: String? = null

  fun getLocalMessages(): Single<List<ChatInfo>> {
    return Single.fromCallable {
      database.getChats(teamIndex, roomIndex, 0, 20, 0L)
    }
  }

  /**
   * Save all new items to the cache map.
   */
  fun cacheChatItem(chatItems: List<ChatItem>) {
    // Keyed by message ID. An existing entry with the same ID is replaced, and among duplicates in
    // the list the last one wins.
    cachedRemoteMessages.putAll(chatItems.associateBy { it.chatInfo.msg })
  }

  /**
   * The number of messages stored in the API after the given message.
   */
  fun getAfterMessageCount(startMessageIndex: Long): Single<Int> {
    return restApi.getAfterMessageCount(roomIndex, startMessageIndex)
      .map { it.count }
  }

  fun sendMessage(sendingMessage: RoomComponent.SendingMessage): Single<Long> {
    return postMessage.execute(PostMessage.Param(teamIndex, sendingMessage))
  }

  fun sendBotInitMessage(): Completable {
    // Throws NoSuchElementException if the room has no user other than the current one.
    val botUserIndex = roomInfo.users.first { it != myIndex }

    return restApi.postBotInitMessage(roomIndex, botUserIndex)
  }

  fun sendReactionEmoji(msgSeq: Long, reactionEmojiRequestBody: PostReactionEmojiRequestBody): Completable {
    return restApi.postReactionEmoji(msgSeq, reactionEmojiRequestBody)
  }

  /**
   * Deletes the chat on the remote server. On success, a chat deleted for everyone is marked as retrieved,
   * otherwise the chat is removed from the local cache and database.
   */
  fun deleteChat(chatIndex: Long, deleteFromAll: Boolean): Completable {
    // The local changes run only after the remote delete completes without error.
    return restApi.deleteChat(roomIndex, chatIndex, deleteFromAll)
      .doOnComplete {
        if (deleteFromAll) {
          retrieveChat(chatIndex)
        } else {
          cachedRemoteMessages.remove(chatIndex)
          database.deleteChat(teamIndex, roomIndex, chatIndex)
        }
      }
  }

  /**
   * Marks a cached chat as retrieved, in memory and in the local database.
   */
  fun retrieveChat(chatIndex: Long) {
    // Only cached chats are changed; a chat missing from the cache is not updated in the database
    // either.
    cachedRemoteMessages[chatIndex]?.chatInfo?.apply {
      type = if (user == myIndex) 9 else 5
      database.updateChatType(teamIndex, roomIndex, chatIndex, type)
    }
  }

  fun voteStatusChanged(chatIndex: Long, newStatus: VoteStatusType) {
    // Nothing is changed when the chat is not cached or has no vote.
    val info = cachedRemoteMessages[chatIndex]?.chatInfo ?: return
    val vote = info.vote ?: return
    vote.status = newStatus.toString()

    var newChatType = info.type

    // When the user changed the vote status to negative, the type of chat must be changed to negative vote chat
    if(newStatus == VoteStatusType.NO) {
      newChatType = if(info.user == myIndex){
        13
      }else{
        12
      }

      database.updateChatType(teamIndex, roomIndex, chatIndex, newChatType)
    }

    info.type = newChatType
    database.updateChatVote(teamIndex, roomIndex, chatIndex, vote)
  }

  /**
   * Fetches messages from the remote API, resolves their user info,
   * then stores them in the local database and the cache.
   */
  fun getMessages(
    count: Int,
    way: Int,
    start: Long?,
    clearCache: Boolean
  ): Single<List<ChatItem>> {
    // When start is null, the start argument is left out of the request.
    val stream = if (start != null) {
      restApi.getMessages(roomIndex, count, way, start)
    } else {
      restApi.getMessages(roomIndex, count, way)
    }

    return stream
      .flatMap { chats ->
        // 1. Check the valid user info for each chat item
        // 2. Map the item into ChatItem
        val idList = chats.map { it.user } +
            chats.mapNotNull { it.users }.flatten() +
            chats.mapNotNull { it.parentMessage?.user }

        // getValue throws if any of these IDs is missing from the map, which fails the whole
        // Single.
        userRepository.getUserInfoMap(teamIndex, idList)
          .map { infoMap ->
            chats.map { chatInfo ->
              val userInfo = infoMap.getValue(chatInfo.user)
              chatInfo.users?.let { users ->
                chatInfo.usernames = users.mapNotNull { user ->
                  infoMap.getValue(user).name
                }
              }

              chatInfo.apply {
                room = roomIndex
                team = teamIndex

                // The file is replaced by its scaled copy, which gets this chat's msg and room.
                file = file?.let { GetImageManager.getScaledFileSize(it) }?.apply {
                  msg = chatInfo.msg
                  room = chatInfo.room
                }

                // Detects the chat type: if the user index is equal to the owner which is current user, then mutate the type to sent chat item
                type = getMessageType(this)

                extras?.removeInvalidExtras()
              }

              val parentMessageItem = chatInfo.parentMessage?.let { parentChatInfo ->
                ParentMessageItem(
                  parentChatInfo,
                  infoMap.getValue(parentChatInfo.user).name,
                  parentChatInfo.user == myIndex
                )
              }

              ChatItem(
                chatInfo,
                userInfo.id,
                userInfo.name,
                userInfo.profileImage,
                parentMessageItem
              )
            }
          }
      }
      .doOnSuccess { list ->
        database.updateChats(
          teamIndex,
          roomIndex,
          list.map { it.chatInfo }
        )

        // The cache is cleared after the database write and before putAll, so the new page stays
        // cached.
        if (clearCache) {
          cachedRemoteMessages.clear()
          mapper.cache.clear()
        }

        // The mapper requires data as soon as possible. Add the messages to cache.
        cachedRemoteMessages.putAll(list.associateBy { it.chatInfo.msg })
      }
  }

  // Chats of the current user get their sent types; vote chats get a type by their vote status.
  internal fun getMessageType(chatInfo: ChatInfo): Int {
    // Example: type 1 sent by myIndex becomes 7. With a vote it then becomes 13 if the status is
    // NO, or 11 otherwise. Another user's type 1 vote chat becomes 12 or 10.
    val type = if (chatInfo.type == ChatInfo.MSG_TYPE_NORMAL && chatInfo.user == myIndex) {
      ChatInfo.MSG_TYPE_NORMAL_SELF
    } else if (chatInfo.type == ChatInfo.MSG_TYPE_FILE && chatInfo.user == myIndex) {
      ChatInfo.MSG_TYPE_FILE_SELF
    } else if (chatInfo.type == ChatInfo.MSG_TYPE_RETRIEVE && chatInfo.user == myIndex) {
      ChatInfo.MSG_TYPE_RETRIEVE_SELF
    } else {
      chatInfo.type
    }

    val vote = chatInfo.vote

    return if (type == ChatInfo.MSG_TYPE_NORMAL && vote != null) {
      // valueOf throws IllegalArgumentException for a status that is not a VoteStatusType name.
      return if (VoteStatusType.valueOf(vote.status) == VoteStatusType.NO) {
        ChatInfo.MSG_TYPE_DELETED_VOTE
      } else {
        ChatInfo.MSG_TYPE_NAVI_VOTE
      }
    } else if (type == ChatInfo.MSG_TYPE_NORMAL_SELF && vote != null) {
      if (VoteStatusType.valueOf(vote.status) == VoteStatusType.NO) {
        ChatInfo.MSG_TYPE_DELETED_VOTE_SELF
      } else {
        ChatInfo.MSG_TYPE_NAVI_VOTE_SELF
      }
    } else {
      type
    }
  }

  /**
   * Fetches the chat hint and stores it in the hint cache.
   */
  fun getChatHint(): Single<String> {
    // The cache write is fire-and-forget, so the hint can be emitted before chatHintCache holds
    // it.
    return chatHintDataSource.getChatHint()
      .doOnSuccess { hint ->
        updateChatHintCache(hint).subscribe()
      }
  }

  fun getChatHintCache(): Single<Optional<String?>> {
    // Single.just reads chatHintCache when this is called, not on the cache thread; subscribeOn
    // only moves the emission there.
    return Single.just(Optional(chatHintCache))
      .subscribeOn(cachedChatHintThread)
  }

  /**
   * Stores the hint on the hint cache thread.
   */
  private fun updateChatHintCache(hint: String): Completable {
    // The assignment runs only when subscribed, on the cache thread.
    return Completable.fromCallable {
      chatHintCache = hint

      Completable.complete()
    }
      .subscribeOn(cachedChatHintThread)
  }

  fun detach() {
    cachedChatHintThread.shutdown()
  }
}
