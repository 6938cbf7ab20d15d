/*
 * Models the three kinds of rows in the bookmark organization list: a parent link, a group, and a
 * user. Because the class is sealed, the adapter can check these types exhaustively.
 */
package com.peltavex.teamup.ui.bookmark

import com.peltavex.teamup.domain.model.userbookmark.BookmarkUserInfo

sealed class BookmarkOrganizationUI {
    class BookmarkParentUI(val name: String, val path: String) : BookmarkOrganizationUI()

    class BookmarkGroupUI(
        var name: String,
        var path: String,
        var isSelected: Boolean = false,
        var isBlurred: Boolean = false
    ) : BookmarkOrganizationUI()

    /**
     * tag holds the BookmarkUserInfo this row came from; isSelected is the only mutable field and
     * drives the checkbox.
     */
    class BookmarkUserUI(
        val name: String,
        val departmentName: String?,
        val profileURL: String,
        val statusIcon: Int,
        val positionString: String,
        val userIndex: Long,
        val teamIndex: Long,
        var isSelected: Boolean = false,
        val tag: BookmarkUserInfo
    ) : BookmarkOrganizationUI()
}
