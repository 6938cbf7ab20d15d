/*
 * Translates chat cell view models into RecyclerView view types, and view types back into view
 * holders. Each type overload returns a layout resource ID as the view type, except the
 * InterceptedViewModel overload, which asks the interceptor instead. holder() receives that ID
 * together with the inflated view. It offers the ID to the same interceptor first, and otherwise
 * picks a holder by matching the ID in a when. The two halves must stay in step: if type returns
 * an ID that neither the interceptor nor the when accepts, holder throws.
 */
package com.peltavex.teamup.ui.chat.adapter

import android.view.View
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.NothingMessageInterceptor
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel
import com.peltavex.teamup.ui.chat.interceptor.MessageInterceptor
import com.peltavex.teamup.ui.chat.interceptor.hanmi.HanmiMessageInterceptor
import com.peltavex.teamup.ui.chat.viewholder.DeletedVoteViewHolder
import com.peltavex.teamup.ui.chat.viewholder.DeletedVoteViewHolderSelf
import com.peltavex.teamup.ui.chat.viewholder.ExitViewHolder
import com.peltavex.teamup.ui.chat.viewholder.FileFailedViewHolder
import com.peltavex.teamup.ui.chat.viewholder.FileSelfViewHolder
import com.peltavex.teamup.ui.chat.viewholder.FileSendingViewHolder
import com.peltavex.teamup.ui.chat.viewholder.FileViewHolder
import com.peltavex.teamup.ui.chat.viewholder.InviteViewHolder
import com.peltavex.teamup.ui.chat.viewholder.KickViewHolder
import com.peltavex.teamup.ui.chat.viewholder.MediaFileFailedViewHolder
import com.peltavex.teamup.ui.chat.viewholder.NaviVoteMessageSelfViewHolder
import com.peltavex.teamup.ui.chat.viewholder.NaviVoteMessageViewHolder
import com.peltavex.teamup.ui.chat.viewholder.NormalFailedViewHolder
import com.peltavex.teamup.ui.chat.viewholder.NormalSelfViewHolder
import com.peltavex.teamup.ui.chat.viewholder.NormalSendingViewHolder
import com.peltavex.teamup.ui.chat.viewholder.NormalViewHolder
import com.peltavex.teamup.ui.chat.viewholder.ReadLineViewHolder
import com.peltavex.teamup.ui.chat.viewholder.RetrieveSelfViewHolder
import com.peltavex.teamup.ui.chat.viewholder.RetrieveViewHolder
import com.peltavex.teamup.ui.chat.viewholder.TimelineViewHolder
import com.peltavex.teamup.ui.chat.viewholder.VoteFailedViewHolder
import com.peltavex.teamup.ui.chat.viewholder.VoteSendingViewHolder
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

/**
 * The only fields are the interceptor and the file menu flag, and both are fixed after first use,
 * so the factory holds no per-item state.
 */
class ChatTypeFactoryImpl : ChatTypeFactory {
    /**
     * A build-configuration check chooses this once per factory instance, on the first call to
     * holder() or to the InterceptedViewModel overload. Both methods then share the instance, so a
     * view type handed out by interceptingViewType can be claimed back by the same object's
     * interceptingHolder. Kotlin's default lazy is synchronized, so concurrent first access still
     * yields one instance.
     */
    private val interceptor: MessageInterceptor by lazy {
        if (BuildConfigUtil.Company.isHanmi()) {
            HanmiMessageInterceptor()
        } else {
            NothingMessageInterceptor()
        }
    }

    /**
     * Read once when the factory is constructed, and passed only to FileViewHolder and
     * FileSelfViewHolder.
     */
    private val disableFileMoreMenu = BuildConfigUtil.isDisableFileMoreMenu

    /**
     * Each returned layout ID doubles as the view type key. All twenty-two fixed IDs below have a
     * matching branch in holder(), so adding an overload here also needs a branch there, or
     * holder() throws for that type.
     */
    override fun type(exitViewModel: ExitViewModel) = R.layout.chat_cell_exit
    override fun type(kickViewModel: KickViewModel) = R.layout.chat_cell_kick
    override fun type(fileSelfViewModel: FileSelfViewModel) = R.layout.chat_cell_file_self
    override fun type(fileViewModel: FileViewModel) = R.layout.chat_cell_file
    override fun type(inviteViewModel: InviteViewModel) = R.layout.chat_cell_invite
    override fun type(normalSelfViewModel: NormalSelfViewModel) = R.layout.chat_cell_message_self
    override fun type(normalViewModel: NormalViewModel) = R.layout.chat_cell_message
    override fun type(retrieveSelfViewModel: RetrieveSelfViewModel) = R.layout.chat_cell_retrieved_message_self
    override fun type(retrieveViewModel: RetrieveViewModel) = R.layout.chat_cell_retrieve_message
    override fun type(timelineViewModel: TimelineViewModel) = R.layout.chat_cell_timeline
    override fun type(normalSendingViewModel: NormalSendingViewModel) = R.layout.chat_cell_message_sending
    override fun type(normalFailedViewModel: NormalFailedViewModel) = R.layout.chat_cell_message_failed
    override fun type(fileSendingViewModel: FileSendingViewModel) = R.layout.chat_cell_file_sending
    override fun type(fileFailedViewModel: FileFailedViewModel) = R.layout.chat_cell_file_failed
    override fun type(mediaFileFailedViewModel: MediaFileFailedViewModel) = R.layout.chat_cell_media_file_failed
    override fun type(voteSendingViewModel: VoteSendingViewModel) = R.layout.chat_cell_vote_sending
    override fun type(voteFailedViewModel: VoteFailedViewModel) = R.layout.chat_cell_vote_failed
    override fun type(readLineViewModel: ReadLineViewModel) = R.layout.chat_cell_read_line
    /**
     * This is the only overload whose result is not fixed: the interceptor decides the view type,
     * so the value can differ by build configuration.
     */
    override fun type(interceptedViewModel: InterceptedViewModel) = interceptor.interceptingViewType(interceptedViewModel)
    override fun type(naviVoteMessageSelfViewModel: NaviVoteMessageSelfViewModel) = R.layout.chat_cell_navi_vote_self
    override fun type(naviVoteMessageViewModel: NaviVoteMessageViewModel) = R.layout.chat_cell_navi_vote
    override fun type(deletedVoteViewModel: DeletedVoteViewModel) = R.layout.chat_cell_deleted_vote
    override fun type(deletedVoteSelfViewModel: DeletedVoteSelfViewModel) = R.layout.chat_cell_deleted_vote_self

    /**
     * Called with a view type produced by one of the type overloads; the two listeners are handed
     * only to the holders whose constructors take them.
     */
    override fun holder(
        type: Int,
        view: View,
        chatAdapterClickListener: ChatAdapterClickListener,
        botButtonClickListener: ChatActivity.BotButtonClickListener,
    ): AdapterViewHolder<*> {
        // The interceptor is asked first, and a null result means it declines the type. Because it
        // runs before the when, it can also claim any of the built-in layout IDs.
        return interceptor.interceptingHolder(
            type,
            view,
            chatAdapterClickListener,
            botButtonClickListener
        ) ?: when (type) {
            // Example: a DeletedVoteViewModel yields chat_cell_deleted_vote from type(), and that
            // ID lands here, producing a DeletedVoteViewHolder wired to the adapter click
            // listener. The self variant on the next line gets no listener.
            R.layout.chat_cell_deleted_vote -> DeletedVoteViewHolder(view, chatAdapterClickListener)
            R.layout.chat_cell_deleted_vote_self -> DeletedVoteViewHolderSelf(view)
            R.layout.chat_cell_exit -> ExitViewHolder(view)
            R.layout.chat_cell_file -> FileViewHolder(view, chatAdapterClickListener, disableFileMoreMenu)
            R.layout.chat_cell_file_failed -> FileFailedViewHolder(view, chatAdapterClickListener)
            R.layout.chat_cell_file_self -> FileSelfViewHolder(view, chatAdapterClickListener, disableFileMoreMenu)
            R.layout.chat_cell_file_sending -> FileSendingViewHolder(view, chatAdapterClickListener)
            R.layout.chat_cell_invite -> InviteViewHolder(view)
            R.layout.chat_cell_kick -> KickViewHolder(view)
            R.layout.chat_cell_media_file_failed -> MediaFileFailedViewHolder(view, chatAdapterClickListener)
            // Only the two plain message holders receive botButtonClickListener.
            R.layout.chat_cell_message -> NormalViewHolder(view, chatAdapterClickListener, botButtonClickListener)
            R.layout.chat_cell_message_failed -> NormalFailedViewHolder(view, chatAdapterClickListener)
            R.layout.chat_cell_message_self -> NormalSelfViewHolder(view, chatAdapterClickListener, botButtonClickListener)
            // Sending-state text messages get a holder with no listeners, unlike the failed
            // variant above it.
            R.layout.chat_cell_message_sending -> NormalSendingViewHolder(view)
            R.layout.chat_cell_navi_vote -> NaviVoteMessageViewHolder(view, chatAdapterClickListener)
            R.layout.chat_cell_navi_vote_self -> NaviVoteMessageSelfViewHolder(view, chatAdapterClickListener)
            R.layout.chat_cell_read_line -> ReadLineViewHolder(view)
            R.layout.chat_cell_retrieve_message -> RetrieveViewHolder(view, chatAdapterClickListener)
            R.layout.chat_cell_retrieved_message_self -> RetrieveSelfViewHolder(view)
            R.layout.chat_cell_timeline -> TimelineViewHolder(view)
            R.layout.chat_cell_vote_failed -> VoteFailedViewHolder(view, chatAdapterClickListener)
            // Any type that passes every branch falls to the else and throws RuntimeException.
            // This includes an interceptor-issued type for which interceptingHolder returned null.
            R.layout.chat_cell_vote_sending -> VoteSendingViewHolder(view)
            else -> throw RuntimeException("Illegal view type")
        }
    }
}
