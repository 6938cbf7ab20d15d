/*
 * Holds a single flag telling whether a load is running; it defaults to false.
 */
package com.peltavex.teamup.ui.filecollection.search

data class LoadingState(
    val loading: Boolean = false
)
