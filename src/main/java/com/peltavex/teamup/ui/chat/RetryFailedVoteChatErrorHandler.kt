/*
 * Error callback that prints the stack trace of any failure it receives.
 */
package com.peltavex.teamup.ui.chat

internal object RetryFailedVoteChatErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = throwable.printStackTrace()
}
