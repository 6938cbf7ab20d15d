/*
 * One-shot actions for observers; duplicate-file notice is the only one.
 */
package com.peltavex.teamup.ui.note.post.files

sealed class NotePostFileAction {
    object FileAlreadyExist : NotePostFileAction()
}
