/*
 * Builds a file manager over the bottom file RecyclerView and routes removals to the file view
 * model.
 */
package com.peltavex.teamup.ui.note.post

import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.note.post.files.view.NotePostFileManager

class NotePostActivityFileManagerFactory(private val activity: NotePostActivity) : Function0<NotePostFileManager> {
    override fun invoke(): NotePostFileManager {
        return NotePostFileManager(activity,
                activity.findViewById<RecyclerView>(R.id.postBottomFileRecycler),
                NotePostActivityFileItemRemover(activity))
    }
}
