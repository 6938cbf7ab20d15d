/*
 * Action the receiver view model emits on invite click, carrying the shared InvitedPeople.
 */
package com.peltavex.teamup.ui.note.post.invite.receiver

import com.peltavex.teamup.ui.note.post.invite.InvitedPeople

sealed class NotePostInviteReceiverAction {
    data class Invite(
        val invitedPeople: InvitedPeople
    ) : NotePostInviteReceiverAction()
}
