/*
 * Callbacks for taps on a parent row or a group row.
 */
package com.peltavex.teamup.ui.bookmark

interface OnBookmarkEditableListener {
    fun onParentClick(parentUI: BookmarkOrganizationUI.BookmarkParentUI)
    fun onGroupClick(groupUI: BookmarkOrganizationUI.BookmarkGroupUI)
}
