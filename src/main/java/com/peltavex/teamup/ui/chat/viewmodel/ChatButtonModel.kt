/*
 * Sealed base class for chat buttons that holds each button's displayed label.
 */
package com.peltavex.teamup.ui.chat.viewmodel

sealed class ChatButtonModel(val buttonText: String)
