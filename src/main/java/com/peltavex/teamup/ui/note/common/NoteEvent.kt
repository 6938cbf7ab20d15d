/*
 * Events about notes, each carrying the note index, the team index or both; a nested enum picks
 * what a delete-all covers.
 */
package com.peltavex.teamup.ui.note.common

sealed class NoteEvent {
    data class NoteDelete(val noteIndex: Long, val teamIndex: Long) : NoteEvent()

    data class NoteDeleteAll(
        val deleteAllType: DeleteAllType,
        val teamIndex: Long
    ) : NoteEvent()

    data class NoteRead(val noteIndex: Long, val teamIndex: Long) : NoteEvent()
    data class NoteReadSelf(val noteIndex: Long) : NoteEvent()
    data class NoteNew(val noteIndex: Long, val teamIndex: Long) : NoteEvent()

    enum class DeleteAllType {
        UNKNOWN, INBOX, SENT, UNREAD, RESERVED, READ;

        companion object {
            /**
             * Looks up by position and returns null when out of range, so 2 gives SENT and 6 gives
             * null.
             */
            fun valueOf(index: Int) = values().getOrNull(index)
        }
    }
}
