/*
 * Search category for a chat hit, located by room index and message index.
 */
package com.peltavex.teamup.domain.model

data class CategoryChat(
    val roomIndex: Long,
    val messageIndex: Long,
    val roomName: String?,
    val roomUsersIsEmpty: Boolean
): SearchCategory()
