/*
 * Base shape of a sent note: the shared Note fields plus recipients with read times, a reserve
 * time and a send status.
 */
package com.peltavex.teamup.domain.model.note

/**
 * Open so NoteSent can supply full receiver records. receivers, reserveTime and status stay here
 * and are not passed up to Note.
 */
open class NoteSentSimple(override val teamIndex: Long,
                          override val noteIndex: Long,
                          override val title: String,
                          override val created: Long,
                          override val fileCount: Int,
                          override val sentUserIndex: Long,
                          open val receivers: List<NoteReceiver>,
                          open val reserveTime: Long,
                          open val status: SentStatus)
    : Note(teamIndex, noteIndex, title, created, fileCount, sentUserIndex) {
}
