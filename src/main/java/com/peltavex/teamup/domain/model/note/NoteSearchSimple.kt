/*
 * Search-result shape of a note: sender and recipients by index, plus a send status.
 */
package com.peltavex.teamup.domain.model.note

open class NoteSearchSimple(override val teamIndex: Long,
                            override val noteIndex: Long,
                            override val sentUserIndex: Long,
                            override val title: String,
                            override val created: Long,
                            val receivedUserIndices: List<Long>,
                            open val status: SentStatus)
    : Note(teamIndex, noteIndex, title, created, 0, sentUserIndex) {
}
