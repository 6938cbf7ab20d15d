/*
 * Consumer form of an error callback: it prints the stack trace and does not rethrow.
 */
package com.peltavex.teamup.ui.chat

import io.reactivex.functions.Consumer

internal object CheckRoomNewsErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
