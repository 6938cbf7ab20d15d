/*
 * A function that returns the activity's default ViewModel factory, reading it from the activity
 * on every call.
 */
package com.peltavex.teamup.ui.vote.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory by { activity.defaultViewModelProviderFactory }
