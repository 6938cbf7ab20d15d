/*
 * Callback contract that the path-finder adapter calls when a parent row or a folder row is
 * tapped.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

interface OnFeedGroupBookmarkEditableListener  {


    fun onParentClick(parentUI: FeedGroupBookmarkOrganizationUI.BookmarkParentUI)


    fun onFolderClick(groupUI: FeedGroupBookmarkOrganizationUI.BookmarkFolderUI)


}
