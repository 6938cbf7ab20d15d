/*
 * Holds the FeedType and TabType enums under one object.
 */
package com.peltavex.teamup.ui.feedgroup

object FeedGroupType {

    enum class FeedType {
        FEED_GROUP, POST_FEED, SET_ALERT, SEND_FILE_TEAM, COPY_FEED
    }

    enum class TabType {
        ALL, BOOKMARK
    }
}
