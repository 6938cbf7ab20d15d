/*
 * Holds one remote chat row with styled text, author fields, optional buttons, reactions and a
 * parent message; the factory picks its view type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import android.text.Spannable
import android.text.method.MovementMethod
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.reaction.Reaction
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class NormalSelfViewModel(
    override val index: Long,
    val content: Spannable,
    val contentTruncated: Boolean,
    val movementMethod: MovementMethod,
    override val profileImageUrl: String,
    override val userName: String,
    val taggedFeedIndices: Set<Long>,
    override val created: String,
    val messageButtons: List<ChatButtonModel>?,
    val parentMessageItem: ParentMessageItem?,
    val reactions: List<Reaction>
) : RemoteMessageViewModel {
    /**
     * Declared in the body, so equals, hashCode and copy skip it; a copy restarts at an empty
     * string.
     */
    override var readCount = ""
    override fun type(typeFactory: ChatTypeFactory) = typeFactory.type(this)

    /**
     * Set once at construction from the plain text of content.
     */
    override val popupContent: String = content.toString()
}
