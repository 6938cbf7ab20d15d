/*
 * Sent note holding full sender and recipient records, from which NoteSentSimple's index-only
 * fields are filled.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.SimpleUserInfo

open class NoteSent(
        override val teamIndex: Long,
        override val noteIndex: Long,
        override val title: String,
        override val created: Long,
        override val fileCount: Int,
        override val reserveTime: Long,
        override val status: SentStatus,
        val sentUser: SimpleUserInfo,
        val receivedUsers: List<NoteReceiveUser>
) : NoteSentSimple(teamIndex, noteIndex, title,
        created, fileCount, sentUser.id, receivedUsers, reserveTime, status) {
}
