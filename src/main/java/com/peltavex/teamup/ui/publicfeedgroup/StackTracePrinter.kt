/*
 * RxJava error consumer that prints the stack trace of each Throwable it receives to standard
 * error.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import io.reactivex.functions.Consumer

object StackTracePrinter : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
