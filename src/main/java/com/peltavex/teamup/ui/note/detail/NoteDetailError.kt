/*
 * Errors specific to note detail, extending the shared note error base; a copy failure wraps the
 * copy error.
 */
package com.peltavex.teamup.ui.note.detail

import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.ui.note.NoteBaseError

sealed class NoteDetailError : NoteBaseError() {
    object DeletedNote : NoteDetailError()
    class NoteFileCopyError(val error: CopyFileTo.CopyError) : NoteDetailError()
}
