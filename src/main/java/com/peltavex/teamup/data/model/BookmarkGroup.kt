/*
 * Mutable tree node, where each group holds a path, its bookmarked users and string-keyed child
 * groups.
 */
package com.peltavex.teamup.data.model

import com.peltavex.teamup.domain.model.userbookmark.BookmarkUserInfo

class BookmarkGroup(
    var path: String,
    var users: MutableList<BookmarkUserInfo> = mutableListOf(),
    var children: MutableMap<String, BookmarkGroup> = mutableMapOf(),
)
