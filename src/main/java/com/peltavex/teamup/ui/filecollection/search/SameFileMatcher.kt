/*
 * True when an item's fileInfo.id equals the captured file's id; two null ids also match.
 */
package com.peltavex.teamup.ui.filecollection.search

internal class SameFileMatcher(private val file: SearchFileModel) : (SearchFileModel) -> Boolean {
    override fun invoke(it: SearchFileModel): Boolean = it.fileInfo.id == file.fileInfo.id
}
