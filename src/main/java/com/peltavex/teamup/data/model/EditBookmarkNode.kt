/*
 * A bookmark tree node. Each instance takes the next negative index from a shared counter (-1, -2,
 * …), and clearHistory resets that counter to -1.
 */
package com.peltavex.teamup.data.model

class EditBookmarkNode(
    var name: String,
    val parentIndex: Long = 0L,
) {
    val index = indexCounter--

    var users: List<UserInfo> = mutableListOf()

    var children: Map<String, EditBookmarkNode> = mutableMapOf()

    companion object {
        var indexCounter = -1L
        fun clearHistory() {
            indexCounter = -1L
        }
    }
}
