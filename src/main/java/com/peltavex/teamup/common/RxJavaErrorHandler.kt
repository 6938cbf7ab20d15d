/*
 * Receives throwables as an RxJava Consumer. It unwraps an UndeliverableException to its cause and
 * logs the result as a warning. It then drops I/O and interrupt errors, and hands
 * NullPointerException, IllegalArgumentException and IllegalStateException to the current thread's
 * uncaught exception handler. Any other type is only logged.
 */
package com.peltavex.teamup.common

import android.util.Log
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.io.IOException
import java.net.SocketException

object RxJavaErrorHandler: Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        var error = throwable
        if (error is UndeliverableException) {
            // An UndeliverableException without a cause ends handling here, before anything is
            // logged.
            error = error.cause ?: return
        }
        Log.w("RxJavaErrorHandler", error)
        if (error is IOException || error is SocketException) {
            // ignored
            return
        }
        if (error is InterruptedException) {
            // ignored
            return
        }
        if (error is NullPointerException || error is IllegalArgumentException) {
            // forwarded to the thread's uncaught exception handler
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                error
            )
            return
        }
        if (error is IllegalStateException) {
            // forwarded to the thread's uncaught exception handler
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                error
            )
            return
        }
    }
}
