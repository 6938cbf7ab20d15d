/*
 * Pairs a searched file with its selection state and exposes the file's info, owner name and query
 * directly.
 */
package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.domain.model.SearchedFile

data class SearchFileModel(
    val searchedFile: SearchedFile,
    val selected: Selected
) {
    /**
     * Body properties are read once from searchedFile at construction and, unlike the constructor
     * properties, are left out of equals, hashCode and copy.
     */
    val fileInfo: FileInfo = searchedFile.fileInfo
    val fileOwnerName = searchedFile.fileOwnerName
    val searchedQuery = searchedFile.searchedQuery
}
