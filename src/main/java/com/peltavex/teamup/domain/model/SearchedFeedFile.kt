/*
 * Search result for a file attached to a feed post, also holding the post's index and its group's
 * index and name.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.FileInfo

data class SearchedFeedFile(
    override val fileInfo: FileInfo,
    // 작성자 닉네임
    override val fileOwnerName: String,
    override val searchedQuery: String,
    val feedIndex: Long,
    val feedGroupIndex: Long,
    val feedGroupName: String
) : SearchedFile(fileInfo, fileOwnerName, searchedQuery)
