/*
 * Maps a search result to its file id, read from fileInfo.id, which may be null.
 */
package com.peltavex.teamup.ui.filecollection.search

internal object CloudFileIdSelector : (SearchFileModel) -> String? {
    override fun invoke(it: SearchFileModel): String? = it.fileInfo.id
}
