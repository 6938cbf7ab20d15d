/*
 * Action the cc view model emits on invite click, carrying the selection.
 */
package com.peltavex.teamup.ui.note.post.invite.cc

import com.peltavex.teamup.ui.note.post.invite.InvitedPeople

sealed class NotePostInviteCcAction {
    data class Invite(
        val invitedPeople: InvitedPeople
    ) : NotePostInviteCcAction()
}
