/*
 * Identity function for ConfigState that returns the same instance unchanged.
 */
package com.peltavex.teamup.ui.filecollection.search

import androidx.arch.core.util.Function

internal object ConfigStateIdentity : Function<ConfigState, ConfigState> {
    override fun apply(it: ConfigState): ConfigState = it
}
