/*
 * Declares the callback that receives the bookmark folder a user clicked.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder

interface BookmarkFolderClickListener {
    fun onBookmarkFolderClick(folder: FeedGroupBookmarkFolder)
}
