/*
 * Models the rows of the bookmark organize list as a closed set of three kinds, so a when over the
 * type covers every case. The parent row links back up a level, a folder row carries selection
 * state, and a feed group row keeps its FeedGroupInfo in tag.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.ThumbnailInfo

sealed class FeedGroupBookmarkOrganizationUI {

    class BookmarkParentUI(
            val name : String,
            val path : String
    ) : FeedGroupBookmarkOrganizationUI()

    class BookmarkFolderUI(
            var name : String,
            var path : String,
            var isSelected : Boolean = false,
            var isBlurred : Boolean = false
    ) : FeedGroupBookmarkOrganizationUI()

    class BookmarkFeedGroupUI(
            val name : String,
            var thumbnail: ThumbnailInfo? = null,
            var isSelected : Boolean = false,
            val index : Long,
            val tag : FeedGroupInfo,
            val teamName : String,
            val isShowTeam: Boolean
    ) : FeedGroupBookmarkOrganizationUI()

}
