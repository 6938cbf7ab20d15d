/*
 * Holds one node of a bookmark folder tree. Each node has a path, the feed groups stored at that
 * level, and child nodes keyed by name in insertion order.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

import com.peltavex.teamup.data.model.FeedGroupInfo

class FeedGroupBookmark {
    var path: String
    var feedGroupList: MutableList<FeedGroupInfo> = ArrayList()
    var children: LinkedHashMap<String, FeedGroupBookmark> = LinkedHashMap()

    constructor(path: String) {
        this.path = path
    }

    constructor(path: String, feedGroupList: List<FeedGroupInfo>) {
        this.path = path
        // Copies the given list into a new mutable list, so later edits to this node leave the
        // caller's list as it was.
        this.feedGroupList = feedGroupList.toMutableList()
    }
}
