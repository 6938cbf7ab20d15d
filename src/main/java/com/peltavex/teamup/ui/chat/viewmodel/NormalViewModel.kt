/*
 * Model for one chat message row with styled content, optional button lists, a bottom section, a
 * parent message and reactions. type() hands itself to ChatTypeFactory, and Kotlin picks the
 * overload for this class at compile time to get the view type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import android.text.Spannable
import android.text.method.MovementMethod
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.reaction.Reaction
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class NormalViewModel(
    override val index: Long,
    val content: Spannable,
    val contentTruncated: Boolean,
    val movementMethod: MovementMethod,
    val userIndex: Long,
    override val profileImageUrl: String,
    override val userName: String,
    val taggedFeedIndices: Set<Long>,
    override val created: String,
    val messageButtons: List<ChatButtonModel>?,
    val scrollButtons: List<ChatButtonModel>?,
    val bottom: BottomViewModel?,
    val parentMessageItem: ParentMessageItem?,
    val reactions: List<Reaction>,
) : RemoteMessageViewModel {
    /**
     * Computed once at construction as plain text, so any spans are dropped.
     */
    override val popupContent = content.toString()
    /**
     * Starts empty. Because it is declared in the body, equals and hashCode ignore it and copy()
     * resets it.
     */
    override var readCount = ""
    override fun type(typeFactory: ChatTypeFactory): Int = typeFactory.type(this)
}
