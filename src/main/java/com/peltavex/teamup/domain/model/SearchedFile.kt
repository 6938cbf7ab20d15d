/*
 * Abstract base for file search results, whose open properties the subclasses override.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.FileInfo

abstract class SearchedFile (
    open val fileInfo: FileInfo,

    open val fileOwnerName: String,

    open val searchedQuery: String
    )
