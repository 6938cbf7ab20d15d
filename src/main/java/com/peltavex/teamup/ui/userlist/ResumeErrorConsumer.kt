/*
 * RxJava Consumer for errors whose only action is printing the stack trace.
 */
package com.peltavex.teamup.ui.userlist

import io.reactivex.functions.Consumer

internal object ResumeErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
