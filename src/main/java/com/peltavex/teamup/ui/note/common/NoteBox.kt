/*
 * Names the two note mailboxes: received notes and sent notes.
 */
package com.peltavex.teamup.ui.note.common

enum class NoteBox {
    INBOX, SENT
}
