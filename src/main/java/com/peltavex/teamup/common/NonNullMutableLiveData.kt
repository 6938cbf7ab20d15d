/*
 * LiveData helpers: a MutableLiveData that reads back a fallback instead of null, an observe
 * variant that skips null values, and extension operators for distinct, debounce, map and filter.
 * Each operator except map wraps its source in a new MediatorLiveData. That mediator observes the
 * source only while it has active observers, so no value flows until something observes the
 * result.
 */
package com.peltavex.teamup.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

class NonNullMutableLiveData<T>(private val initialValue: T) : MutableLiveData<T>() {
    override fun getValue(): T {
        // Falls back when nothing was set or null was set; initialValue is never stored as the
        // actual value.
        return super.getValue() ?: initialValue
    }
}

inline fun <T> LiveData<T>.nonNull(owner: LifecycleOwner, crossinline observer: (value: T) -> Unit) {
    observe(owner, Observer {
        it?.let { value -> observer(value) }
    })
}

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val mediatorLiveData: MediatorLiveData<T> = MediatorLiveData()
    mediatorLiveData.addSource(this) {
        // Uses equals against the mediator's current value, which starts as null, so a leading
        // null is dropped and 1, 1, 2 comes out as 1, 2.
        if (it != mediatorLiveData.value) {
            mediatorLiveData.value = it
        }
    }
    return mediatorLiveData
}

fun <T> LiveData<T>.debounce(duration: Long): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    val source = this

    val handler = Handler(Looper.getMainLooper())
    // Reads the source when it fires, so the newest value is emitted. With a duration of 300,
    // updates at 0 and 100 ms give one emission at 400 ms carrying the second value.
    val runnable = Runnable { mediatorLiveData.value = source.value }


    mediatorLiveData.addSource(source) {
        // Removing the pending runnable before reposting restarts the wait on every source change.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }

    return mediatorLiveData
}

fun <T, R> LiveData<T>.map(func: (value: T)->R): LiveData<R> = Transformations.map(this) { func(it) }

fun <T> LiveData<T>.filter(predicate: (value: T)->Boolean): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    mediatorLiveData.addSource(this) {
        if (it != null && predicate(it)) {
            // postValue delivers later on the main thread, and several posts before delivery keep
            // only the last value.
            mediatorLiveData.postValue(it)
        }
    }
    return mediatorLiveData
}
