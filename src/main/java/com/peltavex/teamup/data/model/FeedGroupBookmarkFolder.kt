/*
 * A folder name, possibly null, with a mutable expanded flag.
 */
package com.peltavex.teamup.data.model

data class FeedGroupBookmarkFolder(
    val name: String?,
    var expanded: Boolean,
)
