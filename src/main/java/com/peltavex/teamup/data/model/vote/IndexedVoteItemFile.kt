/*
 * Pairs a position index with a file id for a vote item.
 */
package com.peltavex.teamup.data.model.vote

data class IndexedVoteItemFile(
    val index: Int,
    val fileId: String
)
