/*
 * Creates a new TeamUpPostEditor on each invoke, reading the activity's args at call time.
 */
package com.peltavex.teamup.ui.note.post

import com.peltavex.teamup.ui.note.post.editor.TeamUpPostEditor

class NotePostActivityEditorFactory( private val activity: NotePostActivity) : Function0<TeamUpPostEditor> {
    override fun invoke(): TeamUpPostEditor {
        val args = activity.args
        // Editor events come back to the activity through a listener bound to it.
        return TeamUpPostEditor(args.teamInfo.index,
                activity.getPostTags, activity, NotePostActivityEditorListener(activity))
    }
}
