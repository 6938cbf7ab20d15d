/*
 * Flat row state for one feed group: flags are already Booleans, teamName is non-null, and only
 * thumbnail may be null.
 */
package com.peltavex.teamup.ui.feedgroup

import com.peltavex.teamup.data.model.ThumbnailInfo

data class FeedGroupItemViewModel(
    val groupIndex: Long,
    val groupName: String,
    val teamIndex: Long,
    val teamName: String,
    val depth: Int,
    val isAlertFeed: Boolean,
    val isAlertReply: Boolean,
    val isWatchFeed: Boolean,
    val isStar: Boolean,
    val newFeed: Int,
    val showTeam: Boolean,
    val thumbnail: ThumbnailInfo?
)
