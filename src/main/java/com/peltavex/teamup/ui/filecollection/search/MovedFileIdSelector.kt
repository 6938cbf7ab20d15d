package com.peltavex.teamup.ui.filecollection.search

/**
 * Key for move actions is the file id, which may be null.
 */
internal object MovedFileIdSelector : (SearchFileModel) -> String? {
    override fun invoke(it: SearchFileModel): String? = it.fileInfo.id
}
