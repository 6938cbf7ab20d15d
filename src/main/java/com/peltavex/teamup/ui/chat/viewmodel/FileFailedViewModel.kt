/*
 * Holds a file with a sending id and numeric creation time, and resolves its chat view type
 * through ChatTypeFactory.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class FileFailedViewModel(
    val sendingId: Long,
    val created: Long,
    val file: FileInfo
) : ChatViewModel {
    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }
}
