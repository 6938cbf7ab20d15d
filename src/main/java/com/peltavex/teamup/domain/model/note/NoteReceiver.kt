/*
 * Per-recipient entry pairing a user index with that user's read time.
 */
package com.peltavex.teamup.domain.model.note

open class NoteReceiver(
        open val userIndex: Long,
        open val readTime: Long
) {
}
