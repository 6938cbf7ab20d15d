/*
 * A plain function object that prints a Throwable's stack trace.
 */
package com.peltavex.teamup.ui.select.user

object SearchOrgErrorPrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
