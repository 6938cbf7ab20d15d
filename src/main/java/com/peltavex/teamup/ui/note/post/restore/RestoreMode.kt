/*
 * A closed set of ways to prefill a compose screen: no restore, an action on a note given by its
 * index, or a list of chosen users.
 */
package com.peltavex.teamup.ui.note.post.restore

import com.peltavex.teamup.data.model.SimpleUserInfo

sealed class RestoreMode {
    /**
     * None is a singleton and the default in NotePostRestoreData. The other cases are plain
     * classes, so they compare by reference.
     */
    object None : RestoreMode()
    class ReplyAll(
        val noteIndex: Long
    ) : RestoreMode()
    class Reply(
        val noteIndex: Long
    ) : RestoreMode()
    class Forward(
        val noteIndex: Long
    ) : RestoreMode()
    class Resend(
        val noteIndex: Long
    ) : RestoreMode()
    class SelectedPeople(
        val users: List<SimpleUserInfo>
    ) : RestoreMode()
}
