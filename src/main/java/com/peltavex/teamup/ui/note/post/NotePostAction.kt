/*
 * A sealed class with three outcome variants, so a when over NotePostAction can cover every case
 * without an else.
 */
package com.peltavex.teamup.ui.note.post

import com.peltavex.teamup.domain.model.note.PostNoteResultMeta

sealed class NotePostAction {
    object EmptyValidReceiver : NotePostAction()
    data class InvalidUserData(val invalidUsers: List<Long>) : NotePostAction()
    data class NotePostComplete(val metaList: List<PostNoteResultMeta>) : NotePostAction()
}
