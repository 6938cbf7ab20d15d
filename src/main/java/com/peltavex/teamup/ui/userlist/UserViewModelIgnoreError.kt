package com.peltavex.teamup.ui.userlist

/**
 * Shared singleton that drops the throwable without logging or rethrowing.
 */
internal object UserViewModelIgnoreError : (Throwable) -> Unit {
    // The error is intentionally ignored.
    override fun invoke(error: Throwable) {}
}
