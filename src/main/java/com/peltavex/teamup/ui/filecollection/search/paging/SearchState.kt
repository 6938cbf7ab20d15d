/*
 * States of a file search: Init, then Loading, ending in Success, Empty or Failure.
 */
package com.peltavex.teamup.ui.filecollection.search.paging

sealed class SearchState {
    object Init : SearchState()
    object Loading : SearchState()
    object Success : SearchState()
    object Empty : SearchState()
    data class Failure(val throwable: Throwable) : SearchState()
}
