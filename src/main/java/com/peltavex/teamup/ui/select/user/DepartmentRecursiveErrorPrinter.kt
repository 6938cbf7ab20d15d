/*
 * Prints the stack trace of any Throwable passed to it.
 */
package com.peltavex.teamup.ui.select.user

import io.reactivex.functions.Consumer

object DepartmentRecursiveErrorPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
