/*
 * A function that returns the activity's ViewModelStore, reading it from the activity on every
 * call.
 */
package com.peltavex.teamup.ui.vote.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore by { activity.viewModelStore }
