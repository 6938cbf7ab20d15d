/*
 * Holds the state of the note detail screen: the fetched note, its restore mode and an initialized
 * flag. Sender, receivers, ccs and the read count are computed again on each access from the
 * current note, so they follow any note set by updateNoteDetail. The update methods change this
 * object in place and return it for chaining.
 */
package com.peltavex.teamup.ui.note.detail

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.model.note.NoteContentType
import com.peltavex.teamup.domain.model.note.NoteDetail
import com.peltavex.teamup.domain.model.note.NoteDetailReceiveUser
import com.peltavex.teamup.domain.model.note.SentStatus
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.post.restore.RestoreMode

data class NoteDetailData(
    var noteDetail: NoteDetail,
    var restoreMode: RestoreMode,
    var initialized: Boolean
) {
    val sender: SimpleUserInfo
        get() = noteDetail.sentUser

    val receivers: List<SimpleUserInfo>
        get() = noteDetail.receivedUsers.map { it.userInfo }

    val ccs: List<SimpleUserInfo>
        get() = noteDetail.ccUsers.map { it.userInfo }

    /**
     * Merges receivers and ccs, keeps users whose readTime is positive, then dedups by userIndex
     * so a user in both lists counts once. For example, receiver A read, cc A read and cc B unread
     * gives 1.
     */
    val readCounts: Int
        get() = (noteDetail.receivedUsers + noteDetail.ccUsers)
            .filter { it.readTime > 0L }.distinctBy { it.userIndex }.size

    /**
     * Because this is a data class with var properties, these in-place updates also change its
     * equals and hashCode results.
     */
    fun updateInitialized(initialized: Boolean): NoteDetailData {
        this.initialized = initialized
        return this
    }

    fun updateNoteDetail(noteDetail: NoteDetail): NoteDetailData {
        this.noteDetail = noteDetail
        return this
    }

    fun updateRestoreMode(mode: RestoreMode): NoteDetailData {
        this.restoreMode = mode
        return this
    }

    companion object {
        /**
         * Placeholder state with zero indexes, empty lists, no vote and initialized false.
         */
        fun makeDefaultDetail() = NoteDetailData(
            noteDetail = NoteDetail(
                noteIndex = 0,
                teamIndex = 0,
                sentUser = SimpleUserInfo.makeDefault(),
                noteBox = NoteBox.INBOX,
                receivedUsers = emptyList(),
                ccUsers = emptyList(),
                contentType = NoteContentType.NORMAL,
                title = "",
                content = "",
                created = 0L,
                taggedUsers = emptyList(),
                taggedFeeds = emptyList(),
                reserveTime = 0L,
                status = SentStatus.UNKNOWN,
                files = emptyList(),
                vote = null
            ),
            restoreMode = RestoreMode.None,
            initialized = false
        )

    }
}
