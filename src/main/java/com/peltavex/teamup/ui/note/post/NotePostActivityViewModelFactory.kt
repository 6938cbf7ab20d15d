/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity only
 * when invoked.
 */
package com.peltavex.teamup.ui.note.post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NotePostActivityViewModelFactory (private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
