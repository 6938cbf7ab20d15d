package com.peltavex.teamup.ui.chat.viewmodel

/**
 * Passes null as the second ChatButtonModel argument; the link target travels in url instead.
 */
class LinkBotButtonModel(
    buttonText: String,
    val url: String
) : ChatButtonModel(buttonText, null)
