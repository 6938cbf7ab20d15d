/*
 * Forwards a removed file item to the activity's file view model and serves as the file manager's
 * removal callback.
 */
package com.peltavex.teamup.ui.note.post

import com.peltavex.teamup.data.model.FileInfo

class NotePostActivityFileItemRemover( private val activity: NotePostActivity) : Function1<FileInfo,Unit> {
    override fun invoke(item: FileInfo) {
        activity.fileViewModel.onItemRemoved(item)
    }
}
