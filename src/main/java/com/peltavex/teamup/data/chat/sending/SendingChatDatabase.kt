/*
 * Holds the single Room database of outgoing chats and wraps its DAO with fixed sending states.
 * init must run before get, because the lateinit instance throws if it is read first. New rows
 * start as Sending with server index 0. Later they move to SendOk with a real server index, or to
 * SendFailed, and can be deleted by several keys. The migrations take older files up to version 3
 * by adding nullable columns.
 */
package com.peltavex.teamup.data.chat.sending

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.extra.Extras
import com.peltavex.teamup.data.model.vote.PreVote

/**
 * Version 3 must be reachable through the registered migrations. Raising it without adding a
 * migration makes Room fail when it opens an older database.
 */
@Database(entities = [SendingChat::class], version = 3)
@TypeConverters(SendingChatTypeConverter::class)
abstract class SendingChatDatabase : RoomDatabase() {

    companion object {
        private const val DATABASE_NAME = "sending_chat_database"
        private lateinit var instance: SendingChatDatabase
        /**
         * Passing the application context keeps the instance from holding a reference to the
         * caller's component.
         */
        fun init(context: Context) {
            instance = Room.databaseBuilder(
                context.applicationContext,
                SendingChatDatabase::class.java, DATABASE_NAME
            )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build()
        }

        fun get(): SendingChatDatabase = instance


        /**
         * Existing rows get NULL in the new column, which the nullable parentMessageItem field
         * accepts.
         */
        private val MIGRATION_1_2 = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE room_sending_chat ADD COLUMN parent_message_item TEXT")
            }
        }

        /**
         * As above, older rows read back with preVote set to null.
         */
        private val MIGRATION_2_3 = object: Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE room_sending_chat ADD COLUMN pre_vote TEXT")
            }
        }
    }

    abstract val sendingChatDao: SendingChatDao


    @Suppress("SameParameterValue")
    fun createSendingChat(teamIndex: Long, roomIndex: Long, content: String?, fileInfo: FileInfo?, tagFeeds: List<Long>?, extras: Extras?, parentMessageItem: ParentMessageItem?, preVote: PreVote?): SendingChat {
        val item = SendingChat(
            teamIndex = teamIndex,
            roomIndex = roomIndex,
            content = content ?: "",
            created = System.currentTimeMillis(),
            serverIndex = 0L,
            file = fileInfo,
            extras = extras,
            tagFeeds = tagFeeds ?: listOf(),
            state = SendingState.Sending,
            parentMessageItem = parentMessageItem,
            preVote = preVote
        )
        val uuid = sendingChatDao.insert(item)

        return sendingChatDao.read(uuid)
    }

    @Suppress("unused")
    fun readSendingChat(uuid: Long): SendingChat = sendingChatDao.read(uuid)
    fun readAllSendingChats(teamIndex: Long, roomIndex: Long): List<SendingChat> = sendingChatDao.readAll(teamIndex, roomIndex)
    fun updateSendingChat(sendingChat: SendingChat): Long = sendingChatDao.update(sendingChat)
    fun updateSendingToFail(uuid: Long): Long = sendingChatDao.updateSendingState(uuid, SendingState.SendFailed)
    /**
     * Marks a row as confirmed and records the index the server assigned.
     */
    fun updateSendingToOk(uuid: Long, serverIndex: Long): Long = sendingChatDao.updateSendingStateToSendOk(uuid, SendingState.SendOk, serverIndex)

    /**
     * Every row still Sending, in all rooms, becomes SendFailed.
     */
    fun updateAllSendingToFail(): Long = sendingChatDao.updateAllSendingState(SendingState.Sending, SendingState.SendFailed)
    /**
     * Likewise turns every SendOk row, in all rooms, into SendFailed.
     */
    fun updateAllSendOkToFail(): Long = sendingChatDao.updateAllSendingState(SendingState.SendOk, SendingState.SendFailed)

    fun delete(uuid: Long) = sendingChatDao.delete(uuid)
    /**
     * Unconfirmed rows all carry server index 0, so passing 0 deletes all of them.
     */
    fun deleteOnServerIndex(serverIndex: Long) = sendingChatDao.deleteOnServerIndex(serverIndex)
    fun deleteOnServerIndices(serverIndices: List<Long>) = sendingChatDao.deleteOnServerIndices(serverIndices)
    fun delete(teamIndex: Long, roomIndex: Long, created: Long) = sendingChatDao.delete(teamIndex, roomIndex, created)
    /**
     * Removes only the confirmed rows of one room and returns how many were deleted.
     */
    fun deleteSendOks(teamIndex: Long, roomIndex: Long): Int = sendingChatDao.deleteStateAll(teamIndex, roomIndex, SendingState.SendOk)
}
