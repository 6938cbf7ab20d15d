/*
 * Error callback that only prints the received throwable's stack trace to standard error.
 */
package com.peltavex.teamup.ui.userlist

internal object DbSearchErrorPrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
