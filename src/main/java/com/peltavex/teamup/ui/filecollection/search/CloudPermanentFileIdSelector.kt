/*
 * Returns a search result's fileInfo.id as its key, which may be null.
 */
package com.peltavex.teamup.ui.filecollection.search

internal object CloudPermanentFileIdSelector : (SearchFileModel) -> String? {
    override fun invoke(it: SearchFileModel): String? = it.fileInfo.id
}
