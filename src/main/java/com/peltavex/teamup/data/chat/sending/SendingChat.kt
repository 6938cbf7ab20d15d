package com.peltavex.teamup.data.chat.sending

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.extra.Extras
import com.peltavex.teamup.data.model.vote.PreVote

@Keep
@Entity(
    tableName = "room_sending_chat",
    indices = [Index(value = ["team_index", "room_index", "created"])]
)
/**
 * The uuid default of 0 lets Room assign the key on insert. The non-primitive columns (file,
 * extras, tag list, state, parent message, vote) rely on SendingChatTypeConverter, which
 * SendingChatDatabase registers. The nullable parentMessageItem and preVote match the TEXT columns
 * that the migrations add.
 */
data class SendingChat(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uuid")
    val uuid: Long = 0L,
    @ColumnInfo(name = "server_index")
    val serverIndex: Long,
    @ColumnInfo(name = "team_index")
    val teamIndex: Long,
    @ColumnInfo(name = "room_index")
    val roomIndex: Long,
    @ColumnInfo(name = "content")
    val content: String,
    @ColumnInfo(name = "created")
    val created: Long,
    @ColumnInfo(name = "file_info")
    val file: FileInfo?,
    @ColumnInfo(name = "extras")
    val extras: Extras?,
    @ColumnInfo(name = "tag_feeds")
    val tagFeeds: List<Long>,
    @ColumnInfo(name = "sending_state")
    val state: SendingState,

    @ColumnInfo(name = "parent_message_item")
    val parentMessageItem: ParentMessageItem?,
    @ColumnInfo(name = "pre_vote")
    val preVote: PreVote?
)
