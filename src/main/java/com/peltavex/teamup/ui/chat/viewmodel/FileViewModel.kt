/*
 * Holds a file message with its sender's userIndex, reactions and source ChatItem; ChatTypeFactory
 * picks its view type from this class.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.reaction.Reaction
import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class FileViewModel(
    override val index: Long,
    override val popupContent: String,
    val userIndex: Long,
    override val created: String,
    override val profileImageUrl: String,
    override val userName: String,
    val file: FileInfo?,
    val reactions: List<Reaction>,
    val chatItem: ChatItem
) : RemoteMessageViewModel {
    /**
     * Declared in the body, so equals, hashCode and copy leave it out, and it stays mutable.
     */
    override var readCount: String = ""

    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }
}
