/*
 * Keeps a local store of outgoing chat messages for one team room and turns its rows into
 * RoomComponent.SendingMessage values. Every create method funnels into createMessage, which
 * inserts a row through SendingChatDatabase, drops it again when caching is off, and maps the
 * result. The update and delete methods move rows between states as sends succeed or fail. Methods
 * returning Single or Completable do their database work only when subscribed, while the others
 * run at once on the caller's thread.
 */
package com.peltavex.teamup.data.chat.sending

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.extra.Extras
import com.peltavex.teamup.data.model.extra.v2.BotButtonV2
import com.peltavex.teamup.data.model.extra.v2.ExtraV2
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.domain.model.RoomComponent

import io.reactivex.Completable
import io.reactivex.Single

class SendingRepository(
    var roomInfo: RoomInfo,
    val myIndex: Long
) {
    /**
     * Team and room are read once here, so assigning a new roomInfo later does not change which
     * rows the room-scoped queries touch.
     */
    private val teamIndex = roomInfo.team
    private val roomIndex = roomInfo.room

    private val roomDatabase: SendingChatDatabase = SendingChatDatabase.get()

    fun getSendingMessages(): Single<List<RoomComponent.SendingMessage>> {
        return Single.fromCallable {
            roomDatabase.readAllSendingChats(teamIndex, roomIndex).map { mapToComponent(it) }
        }
    }

    fun createNormalMessage(
        content: String,
        tagFeeds: List<Long>,
        doCache: Boolean = true,
        parentMessageItem: ParentMessageItem? = null,
    ): Single<RoomComponent.SendingMessage> {
        return createMessage(content, tagFeeds, null, doCache, parentMessageItem = parentMessageItem)
    }

    fun createCloudFileMessage(
        fileInfo: FileInfo,
        doCache: Boolean = true
    ): Single<RoomComponent.SendingMessage> {
        // The cloud file id is sent as the message content, with no tag feeds.
        return createMessage(fileInfo.id, null, fileInfo, doCache)
    }

    fun createFileMessage(
        filePath: String,
        fileName: String,
        mimeType: String,
        fileSize: Long,
        fileType: String,
        doCache: Boolean = true
    ): Single<RoomComponent.SendingMessage> {
        // The FileInfo carries the local path and MIME type for the upload, and its owner is set
        // to this repository's myIndex.
        val fileInfo = FileInfo()
        fileInfo.type = fileType
        fileInfo.name = fileName
        fileInfo.size = fileSize
        fileInfo.uploadFileName = fileName
        fileInfo.uploadFileMimeType = mimeType
        fileInfo.uploadFilePath = filePath
        fileInfo.owner = myIndex

        return createMessage(null, null, fileInfo, doCache)
    }

    fun createEmrMessage(
        chatContent: String,
        emrButtonName: String,
        emrButtonUri: String
    ): Single<RoomComponent.SendingMessage> {
        // A single url-type button, wrapped below in a bot ExtraV2, that points at emrButtonUri.
        val v = BotButtonV2()
        v.type = "url"
        v.buttonText = emrButtonName
        v.url = emrButtonUri
        val msgButtons = listOf(v)

        // Unlike the other builders, this one passes doCache false, so the row is removed right
        // after insertion and only the returned message remains.
        return createMessage(
            content = chatContent,
            tagFeeds = null,
            fileInfo = null,
            doCache = false,
            extras = Extras(ExtraV2("bot", msgButtons, null, null))
        )
    }

    fun createButtonClickedMessage(
        id: String?,
        responseText: String
    ): Single<RoomComponent.SendingMessage> {
        return createMessage(
            content = responseText,
            tagFeeds = null,
            fileInfo = null,
            doCache = true,
            extras = Extras(ExtraV2.user(id))
        )
    }

    fun createDateMessage(
        calendarId: String?,
        date: String
    ): Single<RoomComponent.SendingMessage> {
        return createMessage(
            content = date,
            tagFeeds = null,
            fileInfo = null,
            doCache = true,
            extras = Extras(ExtraV2.user(calendarId))
        )
    }

    fun createDateRangeMessage(
        calendarId: String?,
        start: String,
        end: String
    ): Single<RoomComponent.SendingMessage> {
        // Content joins both ends with a tilde, so start "a" and end "b" become "a ~ b".
        return createMessage(
            content = "$start ~ $end",
            tagFeeds = null,
            fileInfo = null,
            doCache = true,
            extras = Extras(ExtraV2.user(calendarId))
        )
    }

    fun createTextResponseMessage(
        content: String,
        textId: String
    ): Single<RoomComponent.SendingMessage> {
        return createMessage(
            content = content,
            tagFeeds = null,
            fileInfo = null,
            doCache = true,
            extras = Extras(ExtraV2.user(textId))
        )
    }

    fun createVoteMessage(
        preVote: PreVote,
        content: String
    ) = createMessage(
        content = content,
        tagFeeds = null,
        fileInfo = null,
        doCache = true,
        preVote = preVote
    )

    fun deleteLocalSendingMessage(sendingId: Long): Completable {
        // Deletes by the local sending id rather than by server index.
        return Completable.fromAction {
            roomDatabase.delete(sendingId)
        }
    }

    fun deleteConfirmedSendingMessage(serverIndices: List<Long>) {
        // Runs synchronously and matches rows by the server indices recorded through
        // updateSendingMessageToSendOk.
        roomDatabase.deleteOnServerIndices(serverIndices)
    }

    fun deleteRoomSendOkMessages(): Single<Int> {
        return Single.fromCallable {
            // Removes the rows that deleteSendOks selects for this team and room, and emits its
            // Int result.
            roomDatabase.deleteSendOks(teamIndex, roomIndex)
        }
    }

    fun updateSendingMessageToSendOk(sendingId: Long, serverIndex: Long) {
        // Records the server index, which deleteConfirmedSendingMessage later uses to find the
        // row.
        roomDatabase.updateSendingToOk(sendingId, serverIndex)
    }

    fun updateSendingMessageToFail(sendingId: Long) {
        roomDatabase.updateSendingToFail(sendingId)
    }

    fun updateAllSendingMessageToFail(): Single<Long> {
        return Single.fromCallable {
            // Not limited to this team and room, since updateAllSendingToFail receives no indices.
            roomDatabase.updateAllSendingToFail()
        }
    }

    fun readSendingMessage(sendingId: Long): RoomComponent.SendingMessage {
        // Reads through the DAO directly and on the calling thread, unlike the Single-based
        // readers.
        return mapToComponent(roomDatabase.sendingChatDao.read(sendingId))
    }

    private fun createMessage(
        content: String?,
        tagFeeds: List<Long>?,
        fileInfo: FileInfo?,
        doCache: Boolean,
        extras: Extras? = null,
        parentMessageItem: ParentMessageItem? = null,
        preVote: PreVote? = null
    ): Single<RoomComponent.SendingMessage> {
        // Deferred until subscription, so nothing is written if the Single is never subscribed.
        return Single.fromCallable {
            roomDatabase.createSendingChat(
                teamIndex,
                roomIndex,
                content,
                fileInfo,
                tagFeeds,
                extras,
                parentMessageItem,
                preVote
            )
        }.doOnSuccess {
            // With caching off, the row is deleted after insertion, yet the mapped message still
            // carries the removed uuid as its sendingId.
            if (!doCache)
                roomDatabase.delete(it.uuid)
        }.map {
            mapToComponent(it)
        }
    }

    private fun mapToComponent(sendingChat: SendingChat): RoomComponent.SendingMessage {
        // An empty tagFeeds list is exposed as null, and the state becomes its numeric code
        // through the overload below.
        return RoomComponent.SendingMessage(
            sendingId = sendingChat.uuid,
            teamIndex = sendingChat.teamIndex,
            roomIndex = sendingChat.roomIndex,
            created = sendingChat.created,
            content = sendingChat.content,
            file = sendingChat.file,
            taggedFeedIndices = if (sendingChat.tagFeeds.isEmpty()) null else sendingChat.tagFeeds,
            extras = sendingChat.extras,
            sendingState = mapToComponent(sendingChat.state),
            serverIndex = sendingChat.serverIndex,
            parentMessageItem = sendingChat.parentMessageItem,
            preVote = sendingChat.preVote
        )
    }

    // Numeric state codes used by RoomComponent.SendingMessage
    private fun mapToComponent(state: SendingState): Int {
        // Codes do not follow declaration order: SendOk has ordinal 1 but code 3, while SendFailed
        // keeps 2, so the ordinal stored by the converter cannot stand in for these codes.
        return when (state) {
            SendingState.Sending -> 1
            SendingState.SendOk -> 3
            SendingState.SendFailed -> 2
            SendingState.Complete -> 4
        }
    }
}
