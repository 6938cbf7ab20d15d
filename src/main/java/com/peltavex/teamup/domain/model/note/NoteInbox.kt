/*
 * Inbox note that holds the full sender record; its sender index is always taken from that
 * record's id.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.SimpleUserInfo

/**
 * Data class, so equality and copy cover only these constructor fields.
 */
data class NoteInbox(override val teamIndex: Long,
                     override val noteIndex: Long,
                     override val title: String,
                     override val created: Long,
                     override val fileCount: Int,
                     override val myReadTime: Long,
                     val sentUser: SimpleUserInfo)
    : NoteInboxSimple(teamIndex, noteIndex, title, created, fileCount, sentUser.id, myReadTime) {
}
