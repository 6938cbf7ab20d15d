/*
 * Declares the callback used to ask for a feed group's bookmark state to change.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

interface BookmarkClickListener {
    fun requestChangeBookmarkState(feedGroupIndex: Long, feedGroupTeamIndex: Long, feedGroupIsStar: Boolean)
}
