package com.peltavex.teamup.ui.select.user

/**
 * Prints the stack trace and returns; the failure is otherwise ignored.
 */
object TeamsErrorPrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
