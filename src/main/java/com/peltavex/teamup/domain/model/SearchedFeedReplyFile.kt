/*
 * Search result for a file attached to a feed reply; replyParentIndex is nullable, so a reply can
 * carry no parent index.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.FileInfo

data class SearchedFeedReplyFile(
    override val fileInfo: FileInfo,
    override val fileOwnerName: String,
    override val searchedQuery: String,
    val feedIndex: Long,
    val feedGroupIndex: Long,
    val feedGroupName: String,
    val replyIndex: Long,
    val replyParentIndex: Long?,
) : SearchedFile(fileInfo, fileOwnerName, searchedQuery)
