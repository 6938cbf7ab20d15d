/*
 * Carries a feed result together with the writer's display fields for the search list.
 */
package com.peltavex.teamup.ui.search.feed

import com.peltavex.teamup.data.model.FeedInfo

data class SearchFeed(
    val feedInfo: FeedInfo,
    val writerProfileImage: String,
    val writerName: String,
    val writerDepartmentName: String,
    val writerTeamName: String
)
