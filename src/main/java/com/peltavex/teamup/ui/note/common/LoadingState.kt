/*
 * Closed set of loading phases, where FAILURE is built from the throwable that caused it.
 */
package com.peltavex.teamup.ui.note.common

sealed class LoadingState {
    object IDLE : LoadingState()
    object LOADING : LoadingState()
    object LOADING_INITAIL : LoadingState()
    object COMPLETE : LoadingState()
    class FAILURE(throwable: Throwable) : LoadingState()
}
