/*
 * Plain-text message row without a user index; readCount, declared in the body, starts empty and
 * is excluded from equals, hashCode and copy.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class RetrieveSelfViewModel(
    override val index: Long,
    override val popupContent: String,
    override val created: String,
    override val userName: String,
    override val profileImageUrl: String
) : RemoteMessageViewModel {
    override var readCount = ""
    override fun type(typeFactory: ChatTypeFactory): Int = typeFactory.type(this)
}
