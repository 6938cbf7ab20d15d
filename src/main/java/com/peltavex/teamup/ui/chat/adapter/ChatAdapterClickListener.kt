/*
 * Declares the callbacks that chat row holders raise when the user taps or long-presses parts of a
 * message. Several callbacks are overloaded by view model class, so the overload that runs is
 * chosen at compile time from the static type of the argument the holder passes. The rest pass
 * only plain values, such as a chat index, a sequence number, a sending id or a user index,
 * together with file or emoji details.
 */
package com.peltavex.teamup.ui.chat.adapter

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileViewModel
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.VoteFailedViewModel

interface ChatAdapterClickListener {
    fun onMessageClick(chatViewModel: RemoteMessageViewModel)
    /**
     * The four long-click overloads split received messages from the user's own, for both plain
     * and file messages.
     */
    fun onMessageLongClick(chatViewModel: NormalViewModel)
    fun onMessageLongClick(chatViewModel: FileViewModel)
    fun onMessageLongClick(chatViewModel: NormalSelfViewModel)
    fun onMessageLongClick(chatViewModel: FileSelfViewModel)
    fun onVoteMessageClick(seq: Long)
    fun onVoteMessageLongClick(chatViewModel: NaviVoteMessageViewModel)
    fun onVoteMessageLongClick(chatViewModel: NaviVoteMessageSelfViewModel)
    fun onFileClick(chatIndex: Long, file: FileInfo)
    fun onImageClick(chatIndex: Long, file: FileInfo)
    fun onMoreClick(chatIndex: Long, file: FileInfo)
    /**
     * Here the tagged feed indices arrive as a Set, while onLongMessageClick takes them as a List.
     */
    fun onFailClick(chatIndex: Long, content: String, taggedFeedIndices: Set<Long>, parentMessageItem: ParentMessageItem?)
    fun onCancelClick(sendingId: Long)
    fun onUnavailableFileClick(file: FileInfo)
    fun onEmojiClick(msgSeq: Long, emoji: String, count: Int)
    /**
     * The two onFileFailClick overloads separate MediaFileFailedViewModel rows from
     * FileFailedViewModel rows by argument class.
     */
    fun onFileFailClick(viewModel: MediaFileFailedViewModel)
    fun onFileFailClick(fileSelfViewModel: FileFailedViewModel)
    fun onVoteFailClick(voteFailedViewModel: VoteFailedViewModel)
    fun onProfileClick(userIndex: Long)
    fun onLongMessageClick(chatIndex: Long, tagfeedArray: List<Long>)
}
