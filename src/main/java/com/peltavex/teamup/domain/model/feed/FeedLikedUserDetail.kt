/*
 * Extends a liked user's index and profile image with position, name, a nullable department and a
 * created value.
 */
package com.peltavex.teamup.domain.model.feed

data class FeedLikedUserDetail(
    override val userIndex: Long,
    override val profileImage: String,
    val positionName: String,
    val name: String,
    val departmentName: String?,
    val created: Long,
) : FeedLikedUserSimple(userIndex, profileImage)
