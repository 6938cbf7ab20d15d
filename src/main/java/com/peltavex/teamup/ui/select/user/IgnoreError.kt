/*
 * Error consumer that drops every throwable without taking any action.
 */
package com.peltavex.teamup.ui.select.user

import io.reactivex.functions.Consumer

internal object IgnoreError : Consumer<Throwable> {
    override fun accept(it: Throwable?) { }
}
