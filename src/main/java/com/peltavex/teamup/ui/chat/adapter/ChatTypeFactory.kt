/*
 * Maps each chat view model class to an Int view type, and maps that Int back to a view holder.
 * Each row class has its own type overload, 23 in all. A row calls the factory with itself, so
 * overload resolution picks the matching overload. ChatAdapter inflates the returned Int as a
 * layout resource id, so each type overload has to return a valid layout id that holder also
 * accepts.
 */
package com.peltavex.teamup.ui.chat.adapter

import android.view.View

import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.DeletedVoteSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.DeletedVoteViewModel
import com.peltavex.teamup.ui.chat.viewmodel.ExitViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileSendingViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileViewModel
import com.peltavex.teamup.ui.chat.viewmodel.InviteViewModel
import com.peltavex.teamup.ui.chat.viewmodel.KickViewModel
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSendingViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.ReadLineViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveViewModel
import com.peltavex.teamup.ui.chat.viewmodel.TimelineViewModel
import com.peltavex.teamup.ui.chat.viewmodel.VoteFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.VoteSendingViewModel

interface ChatTypeFactory {
    /**
     * For example, if type(NormalViewModel) returns layout id L, ChatAdapter inflates L and calls
     * holder(L, view, ...). That call has to produce a holder whose bind accepts a
     * NormalViewModel.
     */
    fun type(timelineViewModel: TimelineViewModel): Int
    fun type(readLineViewModel: ReadLineViewModel): Int
    fun type(inviteViewModel: InviteViewModel): Int
    fun type(kickViewModel: KickViewModel): Int
    fun type(exitViewModel: ExitViewModel): Int
    fun type(normalViewModel: NormalViewModel): Int
    fun type(normalSelfViewModel: NormalSelfViewModel): Int
    fun type(normalFailedViewModel: NormalFailedViewModel): Int
    fun type(fileViewModel: FileViewModel): Int
    fun type(fileSelfViewModel: FileSelfViewModel): Int
    fun type(fileFailedViewModel: FileFailedViewModel): Int
    fun type(mediaFileFailedViewModel: MediaFileFailedViewModel): Int
    fun type(normalSendingViewModel: NormalSendingViewModel): Int
    fun type(fileSendingViewModel: FileSendingViewModel): Int
    fun type(voteSendingViewModel: VoteSendingViewModel): Int
    fun type(voteFailedViewModel: VoteFailedViewModel): Int
    fun type(deletedVoteViewModel: DeletedVoteViewModel): Int
    fun type(deletedVoteSelfViewModel: DeletedVoteSelfViewModel): Int
    fun type(naviVoteMessageViewModel: NaviVoteMessageViewModel): Int
    fun type(naviVoteMessageSelfViewModel: NaviVoteMessageSelfViewModel): Int
    fun type(interceptedViewModel: InterceptedViewModel): Int
    fun type(retrieveViewModel: RetrieveViewModel): Int
    fun type(retrieveSelfViewModel: RetrieveSelfViewModel): Int

    /**
     * The result is nullable, but ChatAdapter casts it to a non-null holder, so a null return
     * throws inside onCreateViewHolder. Both listeners are handed through so the new holder can
     * report taps.
     */
    fun holder(type: Int, view: View, chatAdapterClickListener: ChatAdapterClickListener, botButtonClickListener: ChatActivity.BotButtonClickListener): AdapterViewHolder<*>?
}
