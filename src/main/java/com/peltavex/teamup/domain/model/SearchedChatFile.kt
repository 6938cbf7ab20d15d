/*
 * Extends SearchedFile with the room and message that locate a file hit; the three overrides pass
 * straight to the superclass constructor.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.FileInfo

data class SearchedChatFile(
    override val fileInfo: FileInfo,
    override val fileOwnerName: String,
    override val searchedQuery: String,
    val roomIndex: Long,
    val messageIndex: Long,
    val roomName: String,
    val roomUsersIsEmpty: Boolean
) : SearchedFile(fileInfo, fileOwnerName, searchedQuery)
