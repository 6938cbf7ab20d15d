/*
 * Handles a failed upload cancellation by printing the error's stack trace.
 */
package com.peltavex.teamup.ui.chat

internal object CancelUploadFileErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
