/*
 * Each chat item picks its view type by calling the ChatTypeFactory overload that matches its own
 * class.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

interface ChatViewModel {
    fun type(typeFactory: ChatTypeFactory): Int
}
