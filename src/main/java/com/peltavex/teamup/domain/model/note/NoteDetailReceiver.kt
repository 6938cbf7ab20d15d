/*
 * A note recipient, held by user index, with read and retrieve timestamps.
 */
package com.peltavex.teamup.domain.model.note

open class NoteDetailReceiver(
    open val userIndex: Long,
    open val readTime: Long,
    open val retrieveTime: Long
)
