/*
 * Prints the stack trace of any error passed to it, without rethrowing it.
 */
package com.peltavex.teamup.ui.chat

internal object VoteStatusErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
