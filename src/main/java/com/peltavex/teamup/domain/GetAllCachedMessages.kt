/*
 * Builds the list shown for a chat room from cached server messages. It first deletes
 * sending-queue entries the server has already confirmed, then fills in read counts. It then
 * interleaves date dividers and an optional read line, and appends the still-pending sending
 * messages at the end. get and getWithoutRemote differ only in where read counts come from.
 * Callers set middleIndex and makeReadLine before calling either one to control the read line.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.domain.model.chat.ChatItem
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.text.DateFormat
import java.util.Date

class GetAllCachedMessages(
    private val chatRepository: ChatRepository,
    private val sendingChatRepository: SendingRepository,
    private val readCountRepository: ChatReadCountRepository
) {
    /**
     * Message number from which the read line starts; the line is placed only when this is
     * non-null and makeReadLine is true.
     */
    var middleIndex: Long? = null
    var makeReadLine: Boolean = false

    fun get(): Single<List<Any>> {
        return Single.fromCallable {
            val messages = chatRepository.cachedRemoteMessages.values

            // 서버에서 확인된 전송 중 메시지들을 정리
            sendingChatRepository.deleteConfirmedSendingMessage(messages.map { it.chatInfo.msg })

            // 카운트 정보 채우기
            updateReadCountsToMessages(messages)

            insertTimeLine(messages)
        }.zipWith(sendingChatRepository.getSendingMessages()).map { it.first + it.second }
    }

    fun getWithoutRemote(): Single<List<Any>> {
        return Single.fromCallable {
            val messages = chatRepository.cachedRemoteMessages.values

            // 서버에서 확인된 전송 중 메시지들을 정리
            sendingChatRepository.deleteConfirmedSendingMessage(messages.map { it.chatInfo.msg })

            // 카운트 정보 채우기
            updateCachedReadCountsToMessages(messages)

            insertTimeLine(messages)
        }.zipWith(sendingChatRepository.getSendingMessages()).map { it.first + it.second }
    }

    /**
     * 날자가 바뀌면 그 사이에 날자를 삽입
     */
    private fun insertTimeLine(chatInfoList: Collection<ChatItem>): List<Any> {
        val dateFormat = DateFormat.getDateInstance(DateFormat.LONG)
        val result = arrayListOf<Any>()
        // Starting from the epoch date means the first message gets a divider unless it falls on
        // the same local day as time 0.
        var currentDate = dateFormat.format(Date(0))
        var readLineInserted = false

        chatInfoList.forEach { chat ->
            if (middleIndex != null && makeReadLine) {
                if (!readLineInserted && chat.chatInfo.msg >= middleIndex!!) {
                    // No read line goes before the first item; if the first message already
                    // qualifies, the line is skipped but still marked as inserted.
                    if (result.isNotEmpty()) {
                        result.add(RoomComponent.ReadLine)
                    }
                    readLineInserted = true
                }
            }

            // created is in seconds, so it is scaled to milliseconds for Date, e.g. 1000 becomes
            // 1000000.
            val date = dateFormat.format(Date(chat.chatInfo.created * 1000))
            if (currentDate != date) {
                result.add(RoomComponent.DateDivider(date))
                currentDate = date
            }

            result.add(chat)
        }

        return result
    }

    private fun updateReadCountsToMessages(messages: Collection<ChatItem>) {
        // Blocks the callable's thread until counts load; a message with no entry gets null.
        val readCount = readCountRepository.loadReadCounts(false).blockingGet()

        messages.forEach { chatItem ->
            chatItem.chatInfo.readCount = readCount[chatItem.chatInfo.msg]
        }
    }

    /**
     * 조회 해보지 않은 read count 메시지에 모두 안읽었다고 업데이트
     */
    private fun updateCachedReadCountsToMessages(messages: Collection<ChatItem>) {
        val readCount = readCountRepository.loadReadCountsOnlyCache().blockingGet()

        // Every message is first set to the room's user count, then overwritten by any cached
        // count, so messages without a cached count appear unread by all users.
        messages.forEach { chatItem ->
            chatItem.chatInfo.readCount = chatRepository.roomInfo.users.size.toString()
        }

        messages.forEach { chatItem ->
            readCount[chatItem.chatInfo.msg]?.let { chatItem.chatInfo.readCount = it }
        }
    }
}
