/*
 * Returns the activity's ViewModelStore when invoked, which scopes view models to that activity.
 */
package com.peltavex.teamup.ui.note.post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NotePostActivityViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
