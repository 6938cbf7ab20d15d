/*
 * Error callback that only prints the throwable's stack trace and returns.
 */
package com.peltavex.teamup.ui.chat

internal object OneRecentMessageErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
