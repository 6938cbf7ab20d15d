/*
 * An RxJava error consumer that discards every Throwable it receives.
 */
package com.peltavex.teamup.ui.select.user

import io.reactivex.functions.Consumer

object DepartmentChildrenErrorIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // ignore this error
    }
}
