/*
 * Wraps the list of users restored as the note's invited CC entries.
 */
package com.peltavex.teamup.ui.note.post.restore

import com.peltavex.teamup.data.model.SimpleUserInfo

data class NotePostInvitedCcData(
    val users: List<SimpleUserInfo>
)
