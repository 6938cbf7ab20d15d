/*
 * Adapts a Kotlin function into an RxJava Consumer, discarding its result.
 */
package com.peltavex.teamup.ui.select.user

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(o: Any) {
        function(o)
    }
}
