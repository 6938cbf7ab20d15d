/*
 * Plain-text message row that also carries a userIndex; type() resolves to the factory overload
 * for this class.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class RetrieveViewModel(
    override val index: Long,
    override val popupContent: String,
    override val created: String,
    override val userName: String,
    val userIndex: Long,
    override val profileImageUrl: String
) : RemoteMessageViewModel {
    /**
     * Starts empty and, being outside the constructor, is ignored by equals and reset by copy.
     */
    override var readCount = ""
    override fun type(typeFactory: ChatTypeFactory): Int = typeFactory.type(this)
}
