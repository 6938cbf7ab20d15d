/*
 * Main-thread LiveData observers: one skips null values, and the other two unwrap Event or
 * UnitEvent and call back only when getContentIfNotHandled returns non-null.
 */
package com.peltavex.teamup.extensions

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.peltavex.teamup.common.Event
import com.peltavex.teamup.common.UnitEvent

@MainThread
inline fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    // crossinline is needed because the inlined lambda is called from inside the Observer object
    // rather than directly.
    this.observe(owner, Observer {
        it?.let(observer)
    })
}

@MainThread
inline fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    this.observe(owner, Observer {
        it?.getContentIfNotHandled()?.let(observer)
    })
}

@MainThread
fun LiveData<UnitEvent>.observeEvent(owner: LifecycleOwner, observer: () -> Unit) {
    this.observe(owner, Observer {
        if (it?.getContentIfNotHandled() != null) observer()
    })
}
