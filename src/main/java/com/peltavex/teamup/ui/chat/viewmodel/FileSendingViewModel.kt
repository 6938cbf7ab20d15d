/*
 * Holds an outgoing file with its sending id, numeric creation time and thumbnail size;
 * ChatTypeFactory supplies its view type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class FileSendingViewModel(
    val sendingId: Long,
    val created: Long,
    val file: FileInfo,
    val thumbnailSize: Pair<Int, Int>,
) : ChatViewModel {
    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }
}
