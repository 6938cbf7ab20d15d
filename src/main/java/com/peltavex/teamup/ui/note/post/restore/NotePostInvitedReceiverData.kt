/*
 * Wraps the list of users restored as the note's invited receivers.
 */
package com.peltavex.teamup.ui.note.post.restore

import com.peltavex.teamup.data.model.SimpleUserInfo

data class NotePostInvitedReceiverData(
    val users: List<SimpleUserInfo>
)
