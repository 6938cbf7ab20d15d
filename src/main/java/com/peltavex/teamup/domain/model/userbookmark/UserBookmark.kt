/*
 * Groups a list of bookmarked user profiles under one path string.
 */
package com.peltavex.teamup.domain.model.userbookmark

data class UserBookmark(
    val path: String,
    val users: List<BookmarkUserInfo>
)
