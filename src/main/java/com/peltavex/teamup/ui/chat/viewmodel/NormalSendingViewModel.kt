/*
 * Holds a chat row of styled text, a movement method and an optional parent message, with no id.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import android.text.Spannable
import android.text.method.MovementMethod
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class NormalSendingViewModel(
    val content: Spannable,
    val movementMethod: MovementMethod,
    val parentMessageItem: ParentMessageItem?
) : ChatViewModel {
    /**
     * Double dispatch to the factory overload for this class.
     */
    override fun type(typeFactory: ChatTypeFactory) = typeFactory.type(this)
}
