/*
 * An RxJava error consumer that prints the stack trace and otherwise ignores the error.
 */
package com.peltavex.teamup.ui.vote.detail

import io.reactivex.functions.Consumer

internal object MoveToChannelErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
