/*
 * Tells whether a note body is markup or normal text.
 */
package com.peltavex.teamup.domain.model.note

enum class NoteContentType {
    MARKUP, NORMAL
}
