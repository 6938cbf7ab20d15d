/*
 * Chat item for an exit event that holds only a userName and gets its view type from
 * ChatTypeFactory.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class ExitViewModel(val userName: String) : ChatViewModel {
    override fun type(typeFactory: ChatTypeFactory): Int = typeFactory.type(this)
}
