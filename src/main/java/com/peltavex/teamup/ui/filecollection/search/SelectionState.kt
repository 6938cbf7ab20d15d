/*
 * Selection snapshot: the chosen results, whether selection mode is on, and the offered actions.
 */
package com.peltavex.teamup.ui.filecollection.search

data class SelectionState(
    val selectedFiles: MutableList<SearchFileModel> = mutableListOf(),
    val selectionMode: Boolean = false,
    val possibleFunctions: List<SelectFileFunction> = emptyList()
)
