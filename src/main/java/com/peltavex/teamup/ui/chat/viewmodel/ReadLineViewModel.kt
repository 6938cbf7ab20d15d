/*
 * Single stateless marker row; the factory's overload for this object picks its view type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

object ReadLineViewModel : ChatViewModel {
    override fun type(typeFactory: ChatTypeFactory): Int = typeFactory.type(this)
}
