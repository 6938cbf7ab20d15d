/*
 * RxJava error consumer that prints the stack trace of each failure received.
 */
package com.peltavex.teamup.ui.chat

import io.reactivex.functions.Consumer

internal object UpdateChatHintErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = throwable.printStackTrace()
}
