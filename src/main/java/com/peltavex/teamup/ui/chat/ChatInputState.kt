/*
 * Mutable holder for the chat input's emoticon, null until one is assigned.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.ui.emoticon.EmoticonViewModel

class ChatInputState {
    var emoticon: EmoticonViewModel? = null
}
