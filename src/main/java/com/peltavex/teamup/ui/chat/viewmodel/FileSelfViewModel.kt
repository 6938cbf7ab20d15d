/*
 * Wraps a nullable file, its reactions and source ChatItem as a RemoteMessageViewModel whose view
 * type comes from ChatTypeFactory.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.reaction.Reaction
import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class FileSelfViewModel(
    override val index: Long,
    override val created: String,
    val file: FileInfo?,
    override val popupContent: String,
    override val profileImageUrl: String,
    override val userName: String,
    val reactions: List<Reaction>,
    val chatItem: ChatItem
) : RemoteMessageViewModel {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and it can change
     * later.
     */
    override var readCount: String = ""

    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }
}
