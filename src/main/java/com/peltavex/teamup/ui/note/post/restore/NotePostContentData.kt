/*
 * Holds a restored note's body, title, tagged user and feed ids, sender, receivers and optional
 * date.
 */
package com.peltavex.teamup.ui.note.post.restore

import com.peltavex.teamup.domain.model.note.NoteUser

data class NotePostContentData(
    val content: String,
    val title: String,
    val taggedUsers: List<Long>,
    val taggedFeeds: List<Long>,
    val sender: NoteUser?,
    val receivers: List<NoteUser>,
    val date: Long?,
)
