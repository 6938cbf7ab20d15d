/*
 * Callbacks that report a picked tag, with one method for user tags and one for feed tags.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.domain.model.tag.TagFeed

interface TagItemSelectListener {
    fun userTagSelected(userTag: TagUserInfo)
    fun feedTagSelected(tagFeed: TagFeed)
}
