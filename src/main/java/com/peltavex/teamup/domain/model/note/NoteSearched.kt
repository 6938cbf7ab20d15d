/*
 * Search result holding full user records, from which NoteSearchSimple's index-only fields are
 * derived once, at construction.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.SimpleUserInfo

data class NoteSearched(override val teamIndex: Long,
                        override val noteIndex: Long,
                        override val title: String,
                        override val created: Long,
                        override val status: SentStatus,
                        val sentUser: SimpleUserInfo,
                        val receivedUsers: List<SimpleUserInfo>)
    : NoteSearchSimple(teamIndex, noteIndex,
        sentUser.id, title, created, receivedUsers.map { it.id }, status) {
}
