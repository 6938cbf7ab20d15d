/*
 * Base shape of a received note: the shared Note fields plus the reader's own read time.
 */
package com.peltavex.teamup.domain.model.note

/**
 * Open so NoteInbox can extend it. myReadTime is the one field kept here and not passed up to
 * Note.
 */
open class NoteInboxSimple(override val teamIndex: Long,
                                  override val noteIndex: Long,
                                  override val title: String,
                                  override val created: Long,
                                  override val fileCount: Int,
                                  override val sentUserIndex: Long,
                                  open val myReadTime: Long)
    : Note(teamIndex, noteIndex, title, created, fileCount, sentUserIndex) {
}
