/*
 * Holds the search text, team index and file type that one remote file search needs.
 */
package com.peltavex.teamup.ui.filecollection.search.paging

import com.peltavex.teamup.domain.SearchFileOnRemote

data class FileSearchQuery(
    val str: String,
    val teamIndex: Long,
    val type: SearchFileOnRemote.Type
)
