/*
 * Defines the contract between the chat screen and its presenter. View lists the UI operations the
 * presenter can drive: showing and scrolling messages, dialogs and errors, file menus, calendar
 * and tag feed panels, and bottom or scroll buttons. It also offers a few queries back to the
 * presenter, such as scroll position and string lookups. Presenter extends BasePresenter and takes
 * user actions and loading requests from the view. It then answers through the View calls, so both
 * sides depend only on these interfaces.
 */
package com.peltavex.teamup.ui.chat

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.peltavex.teamup.api.retrofit.UserMessageException
import com.peltavex.teamup.api.retrofit.request.PostReactionEmojiRequestBody
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.InitNewsCountInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.file.NormalFile
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.ui.BasePresenter
import com.peltavex.teamup.ui.chat.viewmodel.ChatButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.ui.emoticon.EmoticonViewModel

import io.reactivex.disposables.Disposable

interface ChatContract {
    companion object {
        const val NO_MIDDLE_CHAT_INDEX = -1L
    }

    interface View {

        fun showMessages(messages: List<ChatViewModel>)
        /**
         * Unlike showMessages, this variant keeps the current scroll position while the list is
         * replaced, so it suits inserting older messages above.
         */
        fun showMessagesAndRetainScroll(chatViewModels: List<ChatViewModel>)

        /**
         * The three trailing flags are passed straight to the view, which decides how the copy is
         * followed up.
         */
        fun copyFileToCloud(params: CopyFileTo.Params, files: List<FileInfo>, forwardToSomeone: Boolean, sendConfirmMessage: Boolean, showToast: Boolean)
        fun startImageDetailViewActivity(files: List<FileInfo>, filePosition: Int, roomInfo: RoomInfo)

        fun showNetworkError()

        fun enableBeforeLoading()
        fun enableAfterLoading()

        fun clearEmoticonPreview()
        fun changeEmoticonPreviewImage(emoticonPath: String)
        /**
         * Lets the presenter build vote text from a prefix the view supplies for the given title.
         */
        fun getVotePrefix(title: String): String

        /**
         * The room model is nullable, so implementations must draw the menu from roomMode alone
         * when it is absent.
         */
        fun refreshDrawerMenu(roomMode: Int, roomModel: RoomViewModel?)
        fun clearChatEditText()
        /**
         * Each exclude flag removes one action from the menu the view shows for this file.
         */
        fun showFileFunctions(chatIndex: Long, file: FileInfo, excludeCloud: Boolean, excludeDownload: Boolean, excludeForward: Boolean, excludeShareExternal: Boolean)
        fun showInternetBrowser(url: String)
        fun checkRoomNews()
        fun showWebView(urlName: String, url: String)
        fun showPrivacyErrorDialog()
        fun finish()
        fun showErrorMessage(exception: UserMessageException)
        fun resetNewCount(newsCountInfo: InitNewsCountInfo)
        /**
         * Gives the presenter string resources through the view rather than its own context.
         */
        fun getStringResource(resourceId: Int): String
        fun showNoOpponent()
        fun showPostRoomError(throwable: Throwable)
        /**
         * Together with lastVisiblePosition, this is one of the view queries the presenter can
         * read to decide whether to scroll or load more.
         */
        fun isViewingBottom(): Boolean
        fun showUploadFileCanceledDialog()
        fun sendPresendFile()
        fun showStoppedOpponentError()
        fun showVoteErrorDialog()
        fun showVoteDeleteCompleteDialog()
        fun showVoteEndTimeErrorDialog()
        fun startDownloadFile(file: FileInfo)
        fun showPcOnlyMessage()
        fun clearCalendar()
        fun showCalendar(range: Boolean)
        fun showDate(dateText: String)
        fun hideTagFeeds()
        fun showTagFeeds(tagFeeds: List<TagFeed>, searchKeyword: String?)
        fun scrollTagFeedToTop()
        fun showDrmNotApplied()
        fun showTooMuchContentDialog()
        fun setBackToReplyClickListener(onClick: android.view.View.OnClickListener)
        fun toggleBackToReplyButton(visible: Boolean)
        fun showFileAttachFunctions(teamIndex: Long, excludeCloud: Boolean)
        /**
         * The scroll listener is nullable here but required in scrollToItemBottom.
         */
        fun scrollToMiddle(position: Int, scrollListener: ChatActivity.ScrolledListener?)
        fun scrollToBottom()
        fun scrollToItemBottom(position: Int, scrollListener: ChatActivity.ScrolledListener)
        /**
         * The callback runs only if the user confirms the warning.
         */
        fun showDownloadWarning(onConfirm: () -> Unit)
        fun copyToClipboard(copyTo: String)
        fun showExitDialog(roomMode: Int)
        /**
         * Carries everything needed to resend the failed text message, mirroring the arguments of
         * onFailMessageClicked plus the isBot flag.
         */
        fun showFailMessageDialog(sendingId: Long, content: String, taggedFeedIndices: Set<Long>, isBot: Boolean, parentMessageItem: ParentMessageItem?)
        fun showFailedDeleteChat()
        fun showMessageBanner(remoteMessageViewModel: RemoteMessageViewModel)
        fun hideMessageBanner()
        /**
         * The view receives both flags and decides how to render the input; the presenter's
         * setSendEnabled takes none.
         */
        fun setSendEnabled(enabled: Boolean, partnerPaused: Boolean)
        fun showParentIsNotExist()
        fun showProgress(visible: Boolean)
        fun refreshUserPcStatus(roomViewModel: RoomViewModel)
        fun refreshAdapter()
        fun refreshRoomConfiguration(roomMode: Int, roomViewModel: RoomViewModel)
        fun lastVisiblePosition(): Int
        fun showScrollButtons(scrollButtons: List<ChatButtonModel>)
        fun showBottomButtons(bottomButtons: List<ChatButtonModel>)
        fun disableBottomButton()
        fun catchEvent(eventInfo: EventInfo)
    }

    interface Presenter : BasePresenter {
        fun onClickMessagePopup(remoteMessageViewModel: RemoteMessageViewModel)
        /**
         * The returned Disposable is nullable, so callers must check it before disposing.
         */
        fun getTagFeed(start: Int, currentTagFeedNumber: Long): Disposable?
        fun initRoomData(roomMode: Int, roomInfo: RoomInfo)
        /**
         * The refreshMessage flag selects whether messages are reloaded along with the room.
         */
        fun loadRoom(refreshMessage: Boolean)
        fun loadNextTagFeed(lastVisiblePosition: Int)
        fun loadRoomAndMessagesFromLocal()
        fun postInitMessageWhenRoomIsValid()
        fun onExitRoomRequested()
        fun enterToReplyMode(isSelf: Boolean, message: RemoteMessageViewModel)
        fun onMessageClick(chatViewModel: RemoteMessageViewModel)

        fun deleteChat(chatViewModel: RemoteMessageViewModel, deleteFromAll: Boolean)
        fun sendCloudFileMessage(cloudFiles: List<FileInfo>)

        fun onChatRetrieved(chatId: Long)

        fun sendFileMessage(files: List<NormalFile>)

        /**
         * These overloads pick the retry path by the failed item's type: media file, plain file,
         * or text with its tags and optional parent message.
         */
        fun retryFailedChat(sendingId: Long, fileFailedViewModel: MediaFileFailedViewModel)
        fun retryFailedChat(sendingId: Long, fileFailedViewModel: FileFailedViewModel)
        fun retryFailedChat(sendingId: Long, content: String, taggedFeedIndices: Set<Long>, parentMessageItem: ParentMessageItem?)
        fun retryFailedVoteChat(sendingId: Long)
        fun onFailMessageClicked(sendingId: Long, content: String, taggedFeedIndices: Set<Long>, parentMessageItem: ParentMessageItem?)
        /**
         * Discards a failed message by its sending id instead of retrying it.
         */
        fun removeFailedChat(sendingId: Long)

        /**
         * These loaders differ in which part of the history they fetch: a refresh, older messages,
         * or the top of the room.
         */
        fun getMessagesRefresh()
        fun getMessagesBefore()
        fun getMessagesTop()
        /**
         * The three flags control separately whether a popup is shown, whether the list may scroll
         * and whether messages are fetched.
         */
        fun getAfterMessageCount(showPopup: Boolean, allowScroll: Boolean, shouldLoadMessage: Boolean)

        fun onDownloadFile(file: FileInfo)
        /**
         * Single-file counterpart of the list overload above; sendMultiFileMessage is a separate
         * entry point for several files.
         */
        fun sendFileMessage(file: NormalFile)
        fun unsubscribeAll()

        fun fileAttachClicked()
        fun refreshReadCounts(clearCache: Boolean)
        fun sendChatEmoji(msgSeq: Long, reactionEmojiRequestBody: PostReactionEmojiRequestBody)
        fun onMoreMenuClicked(chatIndex: Long, file: FileInfo)

        fun sendEmrMessage(chatContent: String, emrButtonName: String, emrButtonUri: String)
        /**
         * Takes no arguments, unlike the view method of the same name, which receives the computed
         * flags.
         */
        fun setSendEnabled()
        fun onBotButtonClicked(chatButton: ChatButtonModel)
        fun onEmoticonClicked(emoticon: EmoticonViewModel)
        fun onSendButtonClicked(text: String, tagFeeds: List<Long>, sendingDate: Boolean)
        fun onVoteStatusChanged(chatId: Long, status: VoteStatusType)
        fun onUserInvited(roomInfo: RoomInfo)
        fun onAlertClicked()
        fun onChatEventEmit()
        fun onExitClicked()
        fun onChatLanguageClicked()
        fun sendDateMessage(date: String)
        fun sendDateRangeMessage(start: String, end: String)
        /**
         * The CalendarDay comes from the material-calendarview library and may be null.
         */
        fun onDateSelected(calendarDay: CalendarDay?, selectionMode: Int, selected: Boolean)
        fun onDateRangeSelected(calendarDayList: List<CalendarDay>)
        fun onChatImageClicked(chatIndex: Long, file: FileInfo)
        fun sendMultiFileMessage(fileList: List<NormalFile>)
        fun onEmoticonDoubleClicked(emoticon: EmoticonViewModel)
        /**
         * Cancels an upload identified by the same sending id used by the retry and remove calls.
         */
        fun cancelUploadFile(sendingId: Long)
        fun hideMessageBanner()
        fun onSaveOnCloudClicked(file: FileInfo, forwardToSomeone: Boolean)
        fun cancelReplyMode()
        fun clearSelectedEmoticon()

    }
}
