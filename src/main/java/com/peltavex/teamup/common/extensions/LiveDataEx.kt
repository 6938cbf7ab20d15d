/*
 * Observes a LiveData for the owner's lifecycle, but calls the callback only with non-null values
 * and silently skips nulls.
 */
package com.peltavex.teamup.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) {
    this.observe(owner, Observer {
        it?.let { t -> observer(t) }
    })
}
