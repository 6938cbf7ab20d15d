/*
 * Immutable record of one user entry, in which departmentName is the only nullable field.
 */
package com.peltavex.teamup.domain.model.feed

data class ReplyLikedUserDetail(
    val teamIndex: Long,
    val userIndex: Long,
    val profileImage: String,
    val positionName: String,
    val name: String,
    val departmentName: String?,
    val created: Long
)
