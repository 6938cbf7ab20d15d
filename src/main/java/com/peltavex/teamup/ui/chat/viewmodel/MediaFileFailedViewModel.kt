/*
 * Data for one chat row holding a file and a thumbnail size; type() calls the ChatTypeFactory
 * overload for this class to get the row's view type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class MediaFileFailedViewModel(
    val sendingId: Long,
    val created: Long,
    val file: FileInfo,
    val thumbnailSize: Pair<Int, Int>
) : ChatViewModel {
    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }
}
