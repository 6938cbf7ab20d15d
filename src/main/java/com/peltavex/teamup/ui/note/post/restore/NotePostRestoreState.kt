/*
 * Tracks the loading state of the note restore flow, which starts at IDLE.
 */
package com.peltavex.teamup.ui.note.post.restore

import com.peltavex.teamup.ui.note.common.LoadingState

data class NotePostRestoreState(
    var loading: LoadingState = LoadingState.IDLE
)
