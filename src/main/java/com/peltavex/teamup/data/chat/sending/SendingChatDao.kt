/*
 * Gives Room access to room_sending_chat for inserting, reading, changing state or server index,
 * and deleting rows. Rows can be deleted by uuid, by server index or by room and time.
 * SendingChatDatabase wraps these calls with fixed states.
 */
package com.peltavex.teamup.data.chat.sending

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class SendingChatDao {

    @Insert
    abstract fun insert(entity: SendingChat): Long

    @Query("SELECT * FROM room_sending_chat WHERE uuid = :uuid")
    abstract fun read(uuid: Long): SendingChat

    @Query("SELECT * FROM room_sending_chat WHERE team_index = :teamIndex AND room_index = :roomIndex")
    abstract fun readAll(teamIndex: Long, roomIndex: Long): List<SendingChat>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(entity: SendingChat): Long

    @Query("UPDATE room_sending_chat SET sending_state = :to WHERE uuid = :uuid")
    abstract fun updateSendingState(uuid: Long, to: SendingState): Long

    /**
     * Sets state and server index in one statement, so no reader sees one without the other.
     */
    @Query("UPDATE room_sending_chat SET sending_state = :to, server_index = :serverIndex WHERE uuid = :uuid")
    abstract fun updateSendingStateToSendOk(uuid: Long, to: SendingState, serverIndex: Long): Long

    @Query("UPDATE room_sending_chat SET server_index = :serverIndex WHERE uuid = :uuid")
    abstract fun updateServerIndex(uuid: Long, serverIndex: Long): Long

    /**
     * No team or room filter is applied, so this changes matching rows in every room.
     */
    @Query("UPDATE room_sending_chat SET sending_state = :to WHERE sending_state = :from")
    abstract fun updateAllSendingState(from: SendingState, to: SendingState): Long

    @Query("DELETE FROM room_sending_chat WHERE uuid = :uuid")
    abstract fun delete(uuid: Long)

    @Query("DELETE FROM room_sending_chat WHERE server_index = :serverIndex")
    abstract fun deleteOnServerIndex(serverIndex: Long)

    /**
     * Room expands the list into the IN clause. An empty list matches no rows.
     */
    @Query("DELETE FROM room_sending_chat WHERE server_index IN (:serverIndices)")
    abstract fun deleteOnServerIndices(serverIndices: List<Long>)

    /**
     * Every row in the room with exactly this created millisecond is removed, which may be more
     * than one row.
     */
    @Query("DELETE FROM room_sending_chat WHERE team_index = :teamIndex AND room_index = :roomIndex AND created = :created")
    abstract fun delete(teamIndex: Long, roomIndex: Long, created: Long)

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM room_sending_chat WHERE team_index = :teamIndex AND room_index = :roomIndex AND sending_state = :state")
    abstract fun deleteStateAll(teamIndex: Long, roomIndex: Long, state: SendingState): Int

}
