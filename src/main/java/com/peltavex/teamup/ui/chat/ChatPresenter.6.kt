package com.peltavex.teamup.ui.chat

import com.seldavel.calendarview2.CalendarDay
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.internal.Share
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.domain.GetAllCachedMessages
import com.peltavex.teamup.domain.GetOneRecentMessage
import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.linkboturlconverter.LinkBotUrlConverter
import com.peltavex.teamup.ui.chat.viewmodel.ChatButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.CopyButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.LinkBotButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.ui.chat.viewmodel.TextBotButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.ToastButtonModel
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat

class ChatPresenter(
    roomIndex: Long,
    teamIndex: Long,
    scrollIndex: Long,
    private val chatRepository: ChatRepository,
    private val sendingChatRepository: SendingRepository,
    internal val mapper: ChatMapper,
    private val getAllCachedMessages: GetAllCachedMessages,
    private val getOneRecentMessage: GetOneRecentMessage,
    view: ChatContract.View
) : ChatContract.Presenter {

    internal var chatViewModels: List<ChatViewModel> = emptyList()
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val view: ChatContract.View = view
    private var roomMode: Int = 0
    private var gaScreenViewReported: Boolean = false
    private var lastCalendarId: String? = null
    private var shareData: Share? = null
    internal lateinit var roomViewModel: RoomViewModel
    internal val roomIndex: Long = roomIndex
    private val enteredMiddleIndex: Long = scrollIndex
    private val teamIndex: Long = teamIndex
    private val disposables = CompositeDisposable()

    private var opponentIsBot = false
    private var loadRoomDisposable: Disposable? = null
    internal var surelyMessageRemained = false


    private fun refreshMessages(withRemote: Boolean = true, scrollBottom: Boolean = false) {
        val single = if (withRemote) getAllCachedMessages.get() else getAllCachedMessages.getWithoutRemote()

        single
                .map { mapper.map(it) }
                .map(this::removeReadCountIfMyChatRoom)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                    chatViewModels = it
                    refreshReadCounts(false)
                    drawBotUI(it)
                    view.showMessages(it)
                    view.refreshAdapter()
                    if (scrollBottom) {
                        view.scrollToBottom()
                        hideMessageBanner()
                    }
                })
                .run(disposables::add)
    }

    private fun refreshMessagesAndScrollLast() {
        // Skipped while unread messages remain unloaded after entering in the middle, so sending
        // does not replace that window with the cached tail.
        if (!surelyMessageRemained) {
            refreshMessages(false, true)
        }
    }

    override fun onChatRetrieved(chatId: Long) {
        Single.fromCallable { chatRepository.retrieveChat(chatId) }
                .subscribeOn(Schedulers.io())
                .map { refreshReadCounts(true) }
                .map { refreshMessages(false, false) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                    val lastUnreadIndex = chatViewModels.filterIsInstance<RemoteMessageViewModel>().last().index
                    if (chatId == lastUnreadIndex) {
                        view.hideMessageBanner()
                    }
                })
                .addTo(disposables)
    }

    override fun onVoteStatusChanged(chatId: Long, status: VoteStatusType) {
        Single.fromCallable { chatRepository.voteStatusChanged(chatId, status) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { refreshMessages(false, false) })
                .addTo(disposables)
    }

    override fun onBotButtonClicked(chatButton: ChatButtonModel) {
        when (chatButton) {
            is TextBotButtonModel -> {
                if(isSendMessageEnabled()) {
                    // Room type 1 clears the scroll buttons before sending; the scroll to bottom
                    // happens even if the send is then dropped.
                    if (roomViewModel.roomInfo.roomtype == 1) {
                        showKeyboardWithoutScrollButton()
                    }
                    view.scrollToBottom()
                    val responseText = chatButton.responseText.trim()
                    // Nothing is sent to a room without users or for a blank response; there is no
                    // error shown.
                    if (roomViewModel.roomInfo.users == null || roomViewModel.roomInfo.users.isEmpty() || responseText.isEmpty()) return
                    // Version 1 buttons send their text as a plain message; other versions send a
                    // button response tied to the button id.
                    if (chatButton.version == 1) {
                        sendNormalMessage(responseText, emptyList())
                    } else {
                        sendButtonResponseMessage(chatButton.id, responseText)
                    }
                } else view.showStoppedOpponentError()

            }
            is LinkBotButtonModel -> {
                // Links the converter handles open in the in-app web view; all others go to an
                // external browser.
                if (LinkBotUrlConverter.isNeedConvertLink(chatButton.url)) {
                    view.showWebView(chatButton.buttonText, chatButton.url)
                } else {
                    view.showInternetBrowser(chatButton.url)
                }
            }
            is CopyButtonModel -> {
                view.copyToClipboard(chatButton.copyContent)
            }
            is ToastButtonModel -> {
                view.showPcOnlyMessage()
            }
        }
    }

    override fun sendDateMessage(date: String) {
        showKeyboardWithoutScrollButton()
        // lastCalendarId may still be null here. The list is refreshed before the created message
        // is sent.
        sendingChatRepository.createDateMessage(lastCalendarId, date)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = {
                    refreshMessagesAndScrollLast()
                    sendMessage(it)
                }
            )
    }

    override fun sendDateRangeMessage(start: String, end: String) {
        showKeyboardWithoutScrollButton()
        sendingChatRepository.createDateRangeMessage(lastCalendarId, start, end)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = {
                    refreshMessagesAndScrollLast()
                    sendMessage(it)
                }
            )
    }

    private fun showKeyboardWithoutScrollButton() {
        view.showScrollButtons(emptyList())
    }

    override fun onDateSelected(calendarDay: CalendarDay, selectionMode: Int, selected: Boolean) {
        if (!selected) {
            // Deselecting clears the shown date instead of keeping the last one.
            view.showDate("")
            return
        }

        val dateText = simpleDateFormat.format(calendarDay.date)
        when (selectionMode) {
            1 -> view.showDate(dateText)
            // Mode 3 shows one day as a range whose start and end are the same date; other modes
            // show nothing.
            3 -> view.showDate("$dateText ~ $dateText")
        }
    }

    override fun onDateRangeSelected(calendarDayList: List<CalendarDay>) {
        // Needs a non-empty list in date order; only the first and last days are used, and a
        // single day shows as "X ~ X".
        val from = calendarDayList[0].date
        val to = calendarDayList[calendarDayList.size - 1].date
        view.showDate(simpleDateFormat.format(from) + " ~ " + simpleDateFormat.format(to))
    }

    override fun onChatEventEmit() {
        // all() is also true for an empty list, so a room with no messages, or only failed local
        // ones, loads from the top.
        if (chatViewModels.all {
                it is FileFailedViewModel
                    || it is MediaFileFailedViewModel
                    || it is NormalFailedViewModel
            }) {
           getMessagesTop()
        } else {
            // Otherwise only messages after the ones already shown are fetched.
            getAfterMessageCount(true, true, false)
        }
    }

    override fun onFailMessageClicked(sendingId: Long, content: String, taggedFeedIndices: Set<Long>, parentMessageItem: ParentMessageItem?) {
        view.showFailMessageDialog(sendingId, content, taggedFeedIndices , opponentIsBot, parentMessageItem)
    }

    override fun onSaveOnCloudClicked(file: FileInfo, forwardToSomeone: Boolean) {
        val roomIndex = roomIndex
        val fileList = listOf(file)
        val copyFileToParams = createRoomFileParams(teamIndex, roomIndex, fileList)
        // Exactly one of these is true: forwarding opens the file after saving, otherwise the
        // screen closes.
        val closeAfterSave = !forwardToSomeone
        val openAfterSave = forwardToSomeone
        view.copyFileToCloud(copyFileToParams, fileList, openAfterSave, closeAfterSave, true)
    }

    private fun createRoomFileParams(teamIndex: Long, roomIndex: Long, files: List<FileInfo>): CopyFileTo.Params {
        return CopyFileTo.Params(teamIndex, null, listOf(CopyFileTo.RoomFileParam(roomIndex, files)), null)
    }

    override fun loadRoom(refreshMessage: Boolean) {
        // Returns without loading when nothing is waiting to be shared, the room has no users and
        // its state is 1; the view is left unconfigured in that case.
        if (shareData == null && roomViewModel.userList.isEmpty() && roomViewModel.roomInfo.state == 1) return
        loadRoomDisposable = Single.just(roomViewModel)
                .flatMap { Single.just(it) }
                .doOnSuccess {
                    val roomInfo = it.roomInfo
                    // Keeps the screen hit to one per presenter, even if loadRoom runs again.
                    if (!gaScreenViewReported) {
                        gaScreenViewReported = true
                        // Room type 1 is reported as a private conversation, everything else as a
                        // group one.
                        if (roomInfo.roomtype == 1) {
                            TeamUPAnalytics.sendPrivateConversationScreenHit(roomInfo.team)
                        } else {
                            TeamUPAnalytics.sendGroupConversationScreenHit(roomInfo.team)
                        }
                    }
                    database.updateRoom(roomInfo)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { throwable ->
                                if (throwable is IOException) {
                                    // Only IOException gets a network error, but the presend file
                                    // is sent on any error.
                                    view.showNetworkError()
                                }
                                view.sendPresendFile()
                            }, onSuccess = {
                                roomViewModel = it
                                val roomInfo = it.roomInfo

                                roomMode = 0

                                chatRepository.setRoomInfo(roomInfo)
                                getOneRecentMessage.setTeamIndex(roomInfo.team)

                                view.refreshRoomConfiguration(roomMode, it)
                                view.setSendEnabled(isSendMessageEnabled(), it.isPartnerPaused)

                                when {
                                    // -1 means the room was not opened at a specific message; a
                                    // scroll target wins over refreshMessage.
                                    enteredMiddleIndex != -1L -> {
                                        getMessagesMiddle(enteredMiddleIndex, false)
                                    }
                                    refreshMessage -> {
                                        if (hasNoMessage()) {
                                            if (it.roomInfo.newcount > 10) {
                                                // Example: 15 new messages load around the first new
                                                // one with the flag false; 25 set it true, which
                                                // stops local sends from reloading and jumping to
                                                // the bottom; 10 or fewer load from the top.
                                                surelyMessageRemained = it.roomInfo.newcount >= 20
                                                getMessagesMiddle(it.roomInfo.newmsg, true)
                                            } else {
                                                getMessagesTop()
                                            }
                                        } else {
                                            // A room that already shows messages only fetches what
                                            // came after them.
                                            getAfterMessageCount(true, false, true)
                                        }
                                    }
                                }
                            })
                .addTo(disposables)
    }
}
