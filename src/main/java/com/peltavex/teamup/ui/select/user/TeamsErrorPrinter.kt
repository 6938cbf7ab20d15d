/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.peltavex.teamup.ui.select.user

internal object TeamsErrorPrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = p1.printStackTrace()
}
