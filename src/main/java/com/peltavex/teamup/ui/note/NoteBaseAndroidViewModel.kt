/*
 * Base ViewModel for note screens that keeps subscriptions until the ViewModel is cleared and maps
 * errors to NoteBaseError.
 */
package com.peltavex.teamup.ui.note

import androidx.lifecycle.ViewModel

import com.peltavex.teamup.ui.note.common.NoteEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

abstract class NoteBaseAndroidViewModel : ViewModel() {

    protected val compositeDisposable: CompositeDisposable = CompositeDisposable()

    open fun onEvent(event: NoteEvent) {}


    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
    }

    fun compose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Only UnknownHostException becomes NoNetwork; every other throwable, timeouts included, maps
     * to UnKnown, and EmptyItem is never returned here.
     */
    open fun mapError(t: Throwable): NoteBaseError =
        when (t) {
            is UnknownHostException -> NoteBaseError.NoNetwork
            else -> NoteBaseError.UnKnown
        }
}
