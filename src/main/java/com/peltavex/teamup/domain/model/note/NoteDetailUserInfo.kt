/*
 * Groups a note's sender with the list of its receivers.
 */
package com.peltavex.teamup.domain.model.note

data class NoteDetailUserInfo(
    val sender: NoteUser,
    val receivers: List<NoteUser>
)
