package com.peltavex.teamup.ui.note.common

/**
 * Defaults describe a screen not yet initialized and not loading.
 */
open class BaseViewState(
    val initialized: Boolean = false,
    val loadingState: LoadingState = LoadingState.IDLE
)
