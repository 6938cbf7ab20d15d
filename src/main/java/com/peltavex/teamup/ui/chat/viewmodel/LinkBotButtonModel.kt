package com.peltavex.teamup.ui.chat.viewmodel

/**
 * The link target travels in url, apart from the label.
 */
class LinkBotButtonModel(
    buttonText: String,
    val url: String
) : ChatButtonModel(buttonText)
