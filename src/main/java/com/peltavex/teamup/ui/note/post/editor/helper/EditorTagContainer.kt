/*
 * Holds the tag ids, names and span-to-token map for the editor, and keeps the four collections in
 * step as tags are added or removed. The add methods build the same "@{id,name}" and "#{id}" token
 * shapes that the helper's token parsing cuts apart.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan

data class EditorTagContainer(
    val tagUsers: MutableList<Long> = ArrayList(),
    val tagUserNames: MutableList<String> = ArrayList(),
    val tagFeeds: MutableList<Long> = ArrayList(),
    val tagSpanMap: MutableMap<TagBackgroundColorSpan, String> = LinkedHashMap()
) {
    fun removeUserTag(name: String, index: Long, span: TagBackgroundColorSpan) {
        tagUserNames.remove(name)
        // With a Long argument this removes the first equal element, not the element at a
        // position.
        tagUsers.remove(index)
        tagSpanMap.remove(span)
    }

    fun removeFeedTag(index: Long, span: TagBackgroundColorSpan) {
        tagFeeds.remove(index)
        tagSpanMap.remove(span)
    }

    fun addFeedTag(span: TagBackgroundColorSpan, feedTag: TagFeed) {
        tagFeeds.add(feedTag.tagFeedInfo.feedIndex)
        tagSpanMap[span] = "#{" + feedTag.tagFeedInfo.feedIndex + "}"
    }

    fun addUserTag(span: TagBackgroundColorSpan, userTag: TagUserInfo) {
        tagUsers.add(userTag.user)
        tagUserNames.add(userTag.name)
        tagSpanMap[span] = "@{" + userTag.user + "," + userTag.name + "}"
    }
}
