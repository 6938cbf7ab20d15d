/*
 * Chat button whose copyContent is stored separately from its displayed label.
 */
package com.peltavex.teamup.ui.chat.viewmodel

class CopyButtonModel(buttonText: String, val copyContent: String) : ChatButtonModel(buttonText)
