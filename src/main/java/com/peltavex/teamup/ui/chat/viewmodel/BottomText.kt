/*
 * Bottom-area state for text input that holds only an optional id.
 */
package com.peltavex.teamup.ui.chat.viewmodel

class BottomText(val id: String?) : BottomViewModel()
