/*
 * Pairs a user name with the kicked user names in one string; ChatTypeFactory resolves its view
 * type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class KickViewModel(
    val userName: String,
    val kickedUserNames: String
): ChatViewModel{
    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }
}
