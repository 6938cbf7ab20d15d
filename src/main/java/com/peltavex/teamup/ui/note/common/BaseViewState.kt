/*
 * Open base for view states, starting uninitialized and in the idle loading state.
 */
package com.peltavex.teamup.ui.note.common

open class BaseViewState(
    open val initialized: Boolean = false,
    open val loadingState: LoadingState = LoadingState.IDLE
)
