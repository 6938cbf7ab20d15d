/*
 * Deleted-vote message model that, unlike DeletedVoteViewModel, has no userIndex. readCount is
 * declared in the class body, so it starts empty and data-class equality and copy() ignore it.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class DeletedVoteSelfViewModel(
    override val index: Long,
    override val profileImageUrl: String,
    override val created: String,
    override val userName: String,
    override val popupContent: String,
    val voteTitle: String
) : RemoteMessageViewModel {
    override var readCount: String = ""

    override fun type(typeFactory: ChatTypeFactory): Int = typeFactory.type(this)
}
