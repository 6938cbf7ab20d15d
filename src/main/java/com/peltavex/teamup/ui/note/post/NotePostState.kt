/*
 * Immutable view state whose defaults are an empty str, uninitialized and IDLE; changes come from
 * the data-class copy().
 */
package com.peltavex.teamup.ui.note.post

import com.peltavex.teamup.ui.note.common.BaseViewState
import com.peltavex.teamup.ui.note.common.LoadingState

data class NotePostState(
    val str: String = "",
    override val initialized: Boolean = false,
    override val loadingState: LoadingState = LoadingState.IDLE
) : BaseViewState()
