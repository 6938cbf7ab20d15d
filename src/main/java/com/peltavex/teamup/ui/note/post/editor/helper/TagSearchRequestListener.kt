/*
 * Requests a tag search, either by user name or by partial feed number text.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

interface TagSearchRequestListener {
    fun onUserTagSearch(userName: String)
    fun onFeedTagSearch(partialNumStr: String)
}
