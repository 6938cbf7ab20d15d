/*
 * Returns the fileInfo.id of a search result bound for trash, which may be null.
 */
package com.peltavex.teamup.ui.filecollection.search

internal object TrashFileIdSelector : (SearchFileModel) -> String? {
    override fun invoke(it: SearchFileModel): String? = it.fileInfo.id
}
