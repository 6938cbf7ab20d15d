package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.checkPrivacy.CheckPrivacy
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.error.PrivacyError
import com.peltavex.teamup.domain.CreateMessage
import com.peltavex.teamup.domain.GetChatReadCounts
import com.peltavex.teamup.domain.GetTagFeeds
import com.peltavex.teamup.domain.LoadAfterAndGetAllMessages
import com.peltavex.teamup.domain.LoadBeforeAndGetAllMessages
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.domain.vote.VoteError
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException

class ChatPresenter(
        val view: ChatContract.View,
        private val chatRepository: ChatRepository,
        private val mapper: ChatMapper,
        private val myIndex: Long,
        private val getTagFeeds: GetTagFeeds,
        private val checkPrivacy: CheckPrivacy,
        internal val roomIndex: Long,
        private val teamIndex: Long,
        private val loadAfterAndGetAllMessages: LoadAfterAndGetAllMessages,
        private val loadBeforeAndGetAllMessages: LoadBeforeAndGetAllMessages,
        private val getChatReadCounts: GetChatReadCounts,
        private val disposables: CompositeDisposable,
        private val restApi: RestApi,
        private val messageSender: ChatMessageSender
) : ChatContract.Presenter {

    private var roomMode: Int = 0
    lateinit var roomViewModel: RoomViewModel
    internal lateinit var chatViewModels: List<ChatViewModel>
    private lateinit var tagFeedList: MutableList<TagFeed>
    private var initialized = false
    private var isMyChatRoom = false
    private var surelyMessageRemained = false
    private var isTagFeedLoading = false
    private var currentTagFeedNumber: Long = 0

    private fun getMessagesAfter(
            count: Int,
            showPopup: Boolean,
            enableScroll: Boolean,
            messageRemained: Boolean,
            lastIndex: Long
    ) {
        // Nothing is loaded until the presenter is initialized.
        if (!initialized) return

        loadAfterAndGetAllMessages
                .execute(LoadAfterAndGetAllMessages.Params(lastIndex, count))
                .map(mapper::map)
                .map(::removeReadCountIfMyChatRoom)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = {
                            view.enableAfterLoading()
                            it.printStackTrace()
                        },
                        onSuccess = { chatViewModels ->
                            this.chatViewModels = chatViewModels

                            val wasBottom = view.isViewingBottom()

                            view.showMessages(chatViewModels)
                            view.refreshAdapter()

                            if (wasBottom && enableScroll) {
                                view.scrollToBottom()
                                hideMessageBanner()
                            } else if (showPopup) {
                                if (messageRemained) {
                                    // More messages remain on the server than were loaded, so the
                                    // banner comes from the newest remote message, not the last
                                    // loaded one.
                                    this.getOneRecentMessageForBanner()
                                } else {
                                    val lastRemoteMessageViewModel = lastCompletedMessage()

                                    // The banner is shown only when the last completed message
                                    // lies below the visible area.
                                    if (
                                            lastRemoteMessageViewModel != null
                                            && view.lastVisiblePosition() < chatViewModels.indexOf(lastRemoteMessageViewModel)
                                    ) {
                                        showMessageBanner(lastRemoteMessageViewModel)
                                    }
                                }
                            }

                            if (!messageRemained) drawBotUI(chatViewModels)
                            view.enableAfterLoading()
                            view.sendPresendFile()
                        }
                )
                .also(disposables::add)
    }

    override fun getMessagesBefore() {
        // The size is taken before loading. Before-loading is re-enabled only if the result grew,
        // so an empty page of older messages leaves it disabled.
        val previousMessageLength = chatViewModels.size
        val firstChatIndex = firstCompletedMessage()?.index ?: return

        loadBeforeAndGetAllMessages.execute(LoadBeforeAndGetAllMessages.Params(firstChatIndex))
                .map(mapper::map)
                .map(::removeReadCountIfMyChatRoom)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            view.enableBeforeLoading()
                        },
                        onSuccess = { chatViewModels ->
                            if (previousMessageLength < chatViewModels.size)
                                view.enableBeforeLoading()

                            this.chatViewModels = chatViewModels
                            view.showMessagesAndRetainScroll(chatViewModels)
                        }
                )
                .also(disposables::add)
    }

    override fun refreshReadCounts(clearCache: Boolean) {
        val getChatReadCountsSingle = getChatReadCounts.execute(
                GetChatReadCounts.Params(
                        roomViewModel.roomInfo,
                        clearCache
                )
        )

        (if (clearCache) {
            getChatReadCountsSingle
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
        } else {
            // Only the cache-clearing path is moved to IO and back to the main thread. Here
            // onSuccess runs on whatever thread the source emits on, yet it still updates the
            // view.
            getChatReadCountsSingle
        }).subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { chatReadCounts ->
                    updateReadCountsToMessages(chatReadCounts)
                    this.view.showMessages(chatViewModels)
                    this.view.refreshAdapter()
                }
        ).also(disposables::add)
    }

    override fun onChatImageClicked(chatIndex: Long, file: FileInfo) {
        val firstRemoteMessageViewModel = firstCompletedMessage() ?: return
        val firstChatIndex = firstRemoteMessageViewModel.index

        // Errors become an empty list, so the viewer still opens. The position is -1 when the
        // clicked message has no file among those fetched.
        restApi.getRoomFiles(roomViewModel.roomInfo.room, 100, 0L, 2, null, 1)
                .map { it.files }
                .onErrorReturnItem(mutableListOf())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers<List<FileInfo>>())
                .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = {
                            val files = it

                            val pos = files.indexOfLast { it.msg == chatIndex }

                            view.startImageDetailViewActivity(files, pos, roomViewModel.roomInfo)
                        }
                )
                .also(disposables::add)
    }

    override fun getAfterMessageCount(
            showPopup: Boolean,
            allowScroll: Boolean,
            shouldLoadMessage: Boolean
    ) {
        // Without a completed message there is no index to count from.
        val lastIndex = lastCompletedMessage()?.index ?: return

        chatRepository
                .getAfterMessageCount(lastIndex)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = {
                            it.printStackTrace()

                            view.enableAfterLoading()
                            refreshReadCounts(true)
                        },
                        onSuccess = { count ->
                            if (!shouldLoadMessage && count > 20) {
                                // When loading is not requested and more than 20 messages are
                                // waiting, only a banner for the newest one is shown.
                                this.getOneRecentMessageForBanner()
                            } else {
                                // More than 100 pending messages cannot be covered by one page of
                                // 100. For example, a count of 150 loads 100 and leaves 50. The
                                // flag also makes sending reload from the top.
                                surelyMessageRemained = count > 100

                                if (count > 0) {
                                    this.getMessagesAfter(100, showPopup, allowScroll, surelyMessageRemained, lastIndex)
                                } else {
                                    // Nothing is new, but read counts are still refreshed and any
                                    // pending file is still sent.
                                    refreshReadCounts(true)
                                    view.enableAfterLoading()
                                    view.sendPresendFile()
                                }
                            }
                        }
                )
                .also(disposables::add)
    }

    override fun loadNextTagFeed(lastVisiblePosition: Int) {
        if (!isTagFeedLoading) {
            // Paging starts when the user is within the last four items. With 100 feeds, position
            // 97 triggers it (97 > 96), and the next page starts at index 100.
            if (lastVisiblePosition > tagFeedList.size - 4) {
                isTagFeedLoading = true

                this.getTagFeed(
                        tagFeedList.size,
                        currentTagFeedNumber
                )
            }
        }
    }

    override fun getTagFeed(start: Int, currentTagFeedNumber: Long): Disposable {
        // The number is kept so that later pages from loadNextTagFeed use the same one.
        this.currentTagFeedNumber = currentTagFeedNumber

        return getTagFeeds.execute(
                GetTagFeeds.Param(
                        teamIndex = teamIndex,
                        limit = 100,
                        start = start,
                        number = currentTagFeedNumber
                )
        )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe({
                    // A start of 0 replaces the list; any other start appends a page to it.
                    if (start == 0) tagFeedList.clear()
                    tagFeedList.addAll(it)

                    if (tagFeedList.isNotEmpty()) {
                        view.showTagFeeds(tagFeedList, currentTagFeedNumber.toString())

                        if (start == 0)
                            view.scrollTagFeedToTop()
                    } else {
                        view.hideTagFeeds()
                    }

                    // Only a full page of 100 clears the loading flag. A shorter page leaves it
                    // set, so no further pages are requested.
                    if (it.size == 100)
                        isTagFeedLoading = false
                }, { it.printStackTrace() })
    }

    private fun onMessageSendingSuccess(chatIndex: Long) {
        view.refreshDrawerMenu(roomMode, roomViewModel)
        this.refreshMessages(false)
        loadMessagesAfterSending()
    }

    private fun onMessageSendingFailure(t: Throwable) {
        // Failure reloads messages the same way success does; it only adds a dialog for the known
        // error kinds.
        this.refreshMessages(false)
        loadMessagesAfterSending()

        // 413 is HTTP Payload Too Large.
        if (t is HttpException && t.code() == 413) {
            view.showTooMuchContentDialog()
        }

        if (t is VoteError) {
            when (t) {
                is VoteError.VoteEndTimeError -> view.showVoteEndTimeErrorDialog()
                else -> view.showVoteErrorDialog()
            }
        }
    }

    private fun sendMessage(sendingMessage: RoomComponent.SendingMessage) {
        if (isEmptyRoom()) {
            view.showNoOpponent()
            return
        }

        messageSender.sendMessage(
            ChatMessageSender.Request(
                CreateMessage.Params(sendingMessage, roomIndex),
                shouldRefreshReadCounts = sendingMessage.file == null
            )
        )
    }

    // A room counts as empty unless the user is one of its members or it is the user's own chat room.
    private fun isEmptyRoom(): Boolean {
        val users = roomViewModel.roomInfo.users ?: return isMyChatRoom.not()

        return if (users.any { it == myIndex }) {
            false
        } else {
            isMyChatRoom.not()
        }
    }

    private fun loadMessagesAfterSending() {
        // With no messages, or more pending than one page, the list is reloaded from the top
        // instead of counting after the last message.
        if (hasNoMessage() || surelyMessageRemained) {
            this.getMessagesTop()
        } else {
            getAfterMessageCount(showPopup = true, allowScroll = true, shouldLoadMessage = true)
        }

        updateChatHint()
    }

    override fun onSendButtonClicked(text: String, tagFeeds: List<Long>, sendingDate: Boolean) {
        // The room check runs first, so no privacy request is made for a room without an opponent.
        if (isEmptyRoom()) {
            view.showNoOpponent()
            return
        }

        // The text must pass the privacy check before it is sent. A PrivacyError shows a dialog;
        // other errors are only logged, and the message is not sent in either case.
        checkPrivacy.execute(CheckPrivacy.Param(text))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = {
                            if (it is PrivacyError) {
                                view.showPrivacyErrorDialog()
                            }

                            it.printStackTrace()
                        },
                        onComplete = {
                            this.sendChat(text, tagFeeds, sendingDate)
                        }
                ).also(disposables::add)
    }
}
