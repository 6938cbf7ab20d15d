/*
 * Chat list item holding a date string; the factory's type method, given this class, sets its view
 * type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class TimelineViewModel(
    // 날짜
    val dateString: String
) : ChatViewModel {

    override fun type(typeFactory: ChatTypeFactory): Int =
        typeFactory.type(this)

}
