/*
 * Returns the fileInfo.id of a search result selected for restore, which may be null.
 */
package com.peltavex.teamup.ui.filecollection.search

internal object RestoreFileIdSelector : (SearchFileModel) -> String? {
    override fun invoke(it: SearchFileModel): String? = it.fileInfo.id
}
