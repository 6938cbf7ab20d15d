/*
 * Callback that receives only a feed group's Long index, not the record.
 */
package com.peltavex.teamup.ui.feedgroup

interface FeedGroupItemClickListener {
    fun onFeedGroupItemClick(feedGroupIndex: Long)
}
