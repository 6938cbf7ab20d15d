/*
 * RxJava error consumer that only prints the throwable's stack trace.
 */
package com.peltavex.teamup.ui.chat

import io.reactivex.functions.Consumer

internal object TagFeedErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
