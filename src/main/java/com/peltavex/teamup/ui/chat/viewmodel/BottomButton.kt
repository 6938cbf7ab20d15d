/*
 * Bottom-area state that holds a list of chat buttons.
 */
package com.peltavex.teamup.ui.chat.viewmodel

class BottomButton(val buttons: List<ChatButtonModel>) : BottomViewModel()
