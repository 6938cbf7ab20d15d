/*
 * Pairs bookmark folders mapped to their feed groups, kept in insertion order by LinkedHashMap,
 * with a separate fixed-group list.
 */
package com.peltavex.teamup.ui.feedgroup

import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder
import com.peltavex.teamup.data.model.FeedGroupInfo

import java.util.LinkedHashMap

data class FeedGroupBookmarkModel(
    val bookmarkFeedGroups: LinkedHashMap<FeedGroupBookmarkFolder, List<FeedGroupInfo>>,
    val fixedFeedGroups: List<FeedGroupInfo>
)
