/*
 * Pairs a user name with the invited user names in one string; ChatTypeFactory resolves its view
 * type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class InviteViewModel(
    val userName: String,
    val invitedUserNames: String
) : ChatViewModel{
    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }
}
