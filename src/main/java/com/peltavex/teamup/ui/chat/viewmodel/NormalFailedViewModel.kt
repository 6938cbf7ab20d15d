/*
 * Holds one chat row with a sending id, a numeric creation time, raw and styled text, and an
 * optional parent message.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import android.text.Spannable
import android.text.method.MovementMethod
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class NormalFailedViewModel(
    val sendingId: Long,
    val created: Long,
    val originContent: String,
    val content: Spannable,
    val movementMethod: MovementMethod,
    val taggedFeedIndices: Set<Long>,
    val parentMessageItem: ParentMessageItem?,
    ) : ChatViewModel {
    /**
     * Passing this selects the factory overload for this class.
     */
    override fun type(typeFactory: ChatTypeFactory) = typeFactory.type(this)
}
