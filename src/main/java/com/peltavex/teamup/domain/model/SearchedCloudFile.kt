/*
 * Adds no fields to SearchedFile; data-class equality covers just the three forwarded values.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.FileInfo

data class SearchedCloudFile(
    override val fileInfo: FileInfo,
    override val fileOwnerName: String,
    override val searchedQuery: String,
) : SearchedFile(fileInfo, fileOwnerName, searchedQuery)
