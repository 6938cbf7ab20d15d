/*
 * Callback that receives the full FeedGroupInfo record of the chosen group.
 */
package com.peltavex.teamup.ui.feedgroup

import com.peltavex.teamup.data.model.FeedGroupInfo

interface FeedGroupClickListener {
    fun onFeedGroupClick(feedGroupInfo: FeedGroupInfo)
}
