/*
 * An immutable snapshot of a note body used to refill the editor: styled and plain text, the
 * title, tagged user and feed IDs, and each tag span mapped to a string.
 */
package com.peltavex.teamup.ui.note.post.restore

import android.text.Spanned
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan

data class NoteRestoreContentData(
    val isEditable: Boolean,
    val isMarkUp: Boolean,
    val spanned: Spanned,
    val plainContent: String,
    val title: String,
    val taggedUsers: List<Long>,
    val taggedUserNames: List<String>,
    val taggedFeeds: List<Long>,
    val spanMap: Map<TagBackgroundColorSpan, String>
)
