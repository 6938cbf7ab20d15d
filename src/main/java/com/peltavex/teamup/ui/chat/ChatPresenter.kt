/*
 * Runs the chat screen. It loads room data and messages through use-case objects, maps them to
 * view models with `mapper`, and hands them to `view`. At startup `initRoomData` looks up
 * participants and then calls `loadRoomAndMessagesFromLocal`, which calls `loadRoom`, which
 * chooses a middle, top or after-count message load. Every send first creates a local sending
 * message through `sendingChatRepository` and refreshes the list, then passes it to
 * `messageSender`; each send result triggers a reload. File sends upload to stash before sending,
 * and each upload is kept in `fileDisposableMap` so it can be cancelled. Loaders replace
 * `chatViewModels` as a whole, and the paging, banner and bot helpers read it.
 */
package com.peltavex.teamup.ui.chat

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.UserMessageException
import com.peltavex.teamup.api.retrofit.request.PostReactionEmojiRequestBody
import com.peltavex.teamup.checkPrivacy.CheckPrivacy
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Files
import com.peltavex.teamup.data.model.ParentMessage
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.error.PrivacyError
import com.peltavex.teamup.data.model.file.NormalFile
import com.peltavex.teamup.data.model.internal.Share
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.domain.CreateMessage
import com.peltavex.teamup.domain.CreateUploadFile
import com.peltavex.teamup.domain.DeleteRoom
import com.peltavex.teamup.domain.ExitRoom
import com.peltavex.teamup.domain.GetAllCachedMessages
import com.peltavex.teamup.domain.GetCachedRoomInfo
import com.peltavex.teamup.domain.GetChatReadCounts
import com.peltavex.teamup.domain.GetDeleteRoomConfig
import com.peltavex.teamup.domain.GetLocalChatItems
import com.peltavex.teamup.domain.GetMiddleMessages
import com.peltavex.teamup.domain.GetOneRecentMessage
import com.peltavex.teamup.domain.GetPcStatus
import com.peltavex.teamup.domain.GetRoomName
import com.peltavex.teamup.domain.GetTagFeeds
import com.peltavex.teamup.domain.LoadAfterAndGetAllMessages
import com.peltavex.teamup.domain.LoadBeforeAndGetAllMessages
import com.peltavex.teamup.domain.LoadRecentAndGetAllMessages
import com.peltavex.teamup.domain.SortChatUserList
import com.peltavex.teamup.domain.UploadFileOnStash
import com.peltavex.teamup.domain.UploadMultiFileOnStash
import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.domain.cloud.CopyFileToCloud
import com.peltavex.teamup.domain.model.ChatReadCounts
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.domain.vote.VoteError
import com.peltavex.teamup.linkboturlconverter.LinkBotUrlConverter
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.BottomButton
import com.peltavex.teamup.ui.chat.viewmodel.BottomCalendar
import com.peltavex.teamup.ui.chat.viewmodel.BottomText
import com.peltavex.teamup.ui.chat.viewmodel.ChatButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.CopyButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileViewModel
import com.peltavex.teamup.ui.chat.viewmodel.LinkBotButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.ui.chat.viewmodel.TextBotButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.ToastButtonModel
import com.peltavex.teamup.ui.emoticon.EmoticonViewModel
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.media.GetImageManager
import com.peltavex.teamup.util.rule.MyChatRoomRule
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.HttpException

// Presenter of the chat screen.
class ChatPresenter(
    internal val userRepository: UserRepository,
    private val chatRepository: ChatRepository,
    readCountRepository: ChatReadCountRepository,
    private val sendingChatRepository: SendingRepository,
    private val fileRepository: FileRepository,
    internal val mapper: ChatMapper,
    internal val view: ChatContract.View,
    roomInfo: RoomInfo,
    roomMode: Int,
    internal val myIndex: Long,
    sendInitBot: Boolean,
    private val copyFileToCloud: CopyFileToCloud,
    private var shareData: Share?,
    internal val roomRepository: RoomRepository,
    private val enteredMiddleIndex: Long,
    private val feedRepository: FeedRepository,
    internal val getPcStatus: GetPcStatus,
    private val getTagFeeds: GetTagFeeds,
    private val getRoomName: GetRoomName,
    internal val sortChatUserList: SortChatUserList,
    private val eventsDispatcher: EventsDispatcher,
    private val checkPrivacy: CheckPrivacy
) : ChatContract.Presenter {

    /**
     * Copied into a var because `loadRoom` sets it to 0 after a successful load.
     * `isSendMessageEnabled` allows sending whenever it is 1, and `initRoomData` derives the room
     * type from the user count only for 1.
     */
    private var roomMode = roomMode
    /**
     * Read by `postInitMessageWhenRoomIsValid`. `postInitMessage` clears it only if
     * `chatViewModels` is still empty when the bot init message completes.
     */
    private var sendInitBot = sendInitBot

    /**
     * Public and mutable so another object can set it. `getMessagesAfter` does nothing while it is
     * false.
     */
    var initialized = false
    /**
     * True when more unread messages exist past the loaded window than one page holds.
     * `getAfterMessageCount` sets it when the count exceeds 100, and `loadRoom` sets it when
     * `newcount` is at least 20. While it is true, `refreshMessagesAndScrollLast` does nothing and
     * `loadMessagesAfterSending` reloads from the top instead of counting.
     */
    var surelyMessageRemained = false
    /**
     * Set in `initRoomData` from `MyChatRoomRule`. When true, every read count is blanked, and
     * `isEmptyRoom` treats a room with no other member as non-empty.
     */
    private var isMyChatRoom = false
    /**
     * Set only after the bot init message is requested for a one-user personal room whose user is
     * a bot. It is passed to the failed-message dialog.
     */
    private var opponentIsBot = false

    /**
     * Starts with an empty user list. `initRoomData`, `loadRoom` and `onUserInvited` replace it,
     * and the early return in `loadRoom` checks that list.
     */
    internal var roomViewModel = RoomViewModel(
        roomInfo,
        emptyList(),
        myIndex
    )
    /**
     * `roomIndex` and `teamIndex` are fixed at construction. `loadRoom` and `onUserInvited` update
     * the team on `getOneRecentMessage` from reloaded room info, but these two fields never
     * change.
     */
    internal val roomIndex = roomInfo.room
    private val teamIndex = roomInfo.team

    /**
     * Shared by the recent, after, before and middle loaders, by `getCachedRoomInfo` and by
     * `refreshMessages`. All of them end by returning the full cached list rather than a single
     * page.
     */
    private val getAllCachedMessages =
        GetAllCachedMessages(
            chatRepository,
            sendingChatRepository,
            readCountRepository
        )
    private val loadRecentAndGetAllMessages =
        LoadRecentAndGetAllMessages(
            chatRepository,
            readCountRepository,
            getAllCachedMessages
        )
    /**
     * Built with the constructor's team, room and user. Its `teamIndex` is reassigned whenever a
     * room load or an invite returns new room info.
     */
    private val getOneRecentMessage = GetOneRecentMessage(
        teamIndex,
        roomIndex,
        myIndex,
        userRepository,
        readCountRepository
    )
    private val loadAfterAndGetAllMessages =
        LoadAfterAndGetAllMessages(
            chatRepository,
            readCountRepository,
            getAllCachedMessages
        )
    private val loadBeforeAndGetAllMessages =
        LoadBeforeAndGetAllMessages(
            chatRepository,
            readCountRepository,
            getAllCachedMessages
        )
    private val getMiddleMessages =
        GetMiddleMessages(
            chatRepository,
            readCountRepository,
            getAllCachedMessages
        )
    private val getChatReadCounts =
        GetChatReadCounts(readCountRepository)
    private val createUploadFile =
        CreateUploadFile(
            fileRepository,
            sendingChatRepository
        )
    private val uploadFileOnStash =
        UploadFileOnStash(
            fileRepository,
            sendingChatRepository
        )
    private val uploadMultiFileOnStash =
        UploadMultiFileOnStash(
            fileRepository,
            sendingChatRepository
        )

    private val disposables = CompositeDisposable() // cleared in `unsubscribe()` and `unsubscribeAll()`
    private val msgDisposables = CompositeDisposable() // cleared in `unsubscribeAll()`
    private val longLifeDisposables = CompositeDisposable() // cleared in `unsubscribeAll()`
    /**
     * Keyed by `sendingId`. `uploadFile` and `uploadMultiFiles` add entries, `cancelUploadFile`
     * disposes a single entry, and `unsubscribeAll` disposes and clears all of them. Uploads are
     * kept out of `disposables`, so `unsubscribe()` does not stop them.
     */
    private val fileDisposableMap = LinkedHashMap<Long, Disposable>()

    private val database = EstDatabase.getDatabase()
    private val restApi = RestApi.getInstance()
    private val getCachedRoomInfo = GetCachedRoomInfo(
        GetLocalChatItems(
            chatRepository,
            userRepository,
            myIndex,
            teamIndex
        ),
        getAllCachedMessages,
        readCountRepository,
        database,
        restApi,
        getRoomName
    )
    /**
     * Kept apart from `disposables` so that `onUserInvited` can dispose an in-flight room load
     * before starting its own. The same subscription is also added to `disposables`.
     */
    private var loadRoomDisposable: Disposable? = null

    /**
     * The full list the view currently shows. Each loader replaces it as a whole, and the
     * first/last message helpers, `isEnableToGoMessage`, `drawBotUI` and the read-count update all
     * read it.
     */
    internal var chatViewModels: List<ChatViewModel> = listOf()
    /**
     * Accumulates tag feed pages in order. `getTagFeed` clears it only when asked for start 0.
     */
    private var tagFeedList: MutableList<TagFeed> = arrayListOf()

    /**
     * Formats calendar selections for `showDate`. `Locale.US` keeps the digits independent of the
     * device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The message the banner currently shows. `hideMessageBanner` clears it only once the loaded
     * list has reached that message's index.
     */
    private var bannerMessage: RemoteMessageViewModel? = null

    /**
     * Set from the latest `BottomCalendar` drawn by `drawBotUI`, and passed with every date and
     * date-range message that follows.
     */
    private var lastCalendarId: String? = null

    /**
     * `loadRoom` runs repeatedly, so this flag limits the analytics screen hit to the first
     * successful load of this presenter.
     */
    private var gaScreenViewReported = false
    /**
     * Set before a tag feed page request. It goes back to false only on a full page of 100 or on
     * error, so after a short page `loadNextTagFeed` requests nothing more.
     */
    private var isTagFeedLoading = false
    /**
     * The feed number of the last `getTagFeed` call. `loadNextTagFeed` reuses it for later pages.
     */
    private var currentTagFeedNumber = 0L

    // sub-presenter

    private val messageSender = ChatMessageSender(
        chatRepository,
        sendingChatRepository,
        roomRepository,
        RxUtil.applySingleIOToMainThreadSchedulers()
    ).apply {
        // Subscribes during construction. Property initializers run in declaration order, so
        // `msgDisposables` already exists here; moving this block above it would fail at
        // construction. The subscription lives in `msgDisposables`, so send results keep arriving
        // after `unsubscribe()` and stop only at `unsubscribeAll()`.
        subscribe().subscribe { result ->
            when (result) {
                is ChatMessageSender.Result.Success ->
                    onMessageSendingSuccess(result.chatIndex)

                is ChatMessageSender.Result.Failure ->
                    onMessageSendingFailure(result.throwable)

                else -> {
                }
            }
        }.addTo(msgDisposables)
    }
    /**
     * Holds the emoticon picked by `onEmoticonClicked` until `sendChat` sends it or
     * `clearSelectedEmoticon` drops it.
     */
    private val chatInputState = ChatInputState()

    /**
     * Holds the pair (message being replied to, isSelf). `sendChat` reads `first` to build the
     * parent item and then sets the value to null.
     */
    private val messageToReply =
        SingleLiveEvent<Pair<RemoteMessageViewModel, Boolean>>()
    /**
     * The view observes this; `updateChatHint` and `enterToReplyMode` write it.
     */
    private val chatHint = MutableLiveData<ViewString>()

    companion object {
        private const val loadCount = 100
        private const val maxAfterCount = 100
        private const val visibleThreshold = 4
        private const val showReadLineMessageCount = 10
        // `sendChat` splits scheduled text on this separator. `onDateSelected` and
        // `onDateRangeSelected` write it with a space on each side, and the split parts are passed
        // on exactly as they come out of the split.
        private const val DATE_RANGE_SPLITTER = "~"

        @JvmStatic
        var currentRoomIndex: Long? = null
    }

    fun getView(): ChatContract.View = view

    fun getMyIndex(): Long = myIndex

    fun getDatabase(): EstDatabase {
        return database
    }

    fun isMyChatRoom(): Boolean {
        return isMyChatRoom
    }

    fun getMessageToReply(): SingleLiveEvent<Pair<RemoteMessageViewModel, Boolean>> {
        return messageToReply
    }

    fun getChatHint(): MutableLiveData<ViewString> {
        return chatHint
    }

    /**
     * Each dispatcher event triggers a full recent-message reload and is then forwarded to the
     * view on the main thread. The subscription sits in `disposables`, so `unsubscribe()` ends it,
     * and calling this method again subscribes anew.
     */
    override fun subscribe() {
        eventsDispatcher.eventStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getMessagesRefresh()

                view.catchEvent(it)
            }, { it.printStackTrace() })
            .addTo(disposables)
        updateChatHint()
    }

    /**
     * Detaches the repository and clears only the short-lived subscriptions. The message sender,
     * upload and long-life subscriptions keep running.
     */
    override fun unsubscribe() {
        chatRepository.detach()

        disposables.clear()
    }

    /**
     * `CompositeDisposable.clear` disposes the contents but leaves each composite usable, so a
     * later `subscribe()` can add to `disposables` again. Upload disposables are disposed one by
     * one because they are not in any composite.
     */
    override fun unsubscribeAll() {
        disposables.clear()
        longLifeDisposables.clear()
        msgDisposables.clear()
        fileDisposableMap.values.forEach { it.dispose() }
        fileDisposableMap.clear()
    }

    /**
     * Same pipeline as `getMessagesTop`: recent messages, mapped, read counts blanked for the
     * user's own chat room. Only the success handler differs, and it receives this presenter so it
     * can update state and view.
     */
    override fun getMessagesRefresh() {
        loadRecentAndGetAllMessages.execute(Unit)
            .map { mapper.map(it) }
            .map { removeReadCountIfMyChatRoom(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = MessagesRefreshHandler(this)
            )
            .addTo(disposables)
    }

    /**
     * Reloads the newest page and lets `MessagesTopHandler` decide how to show it. Callers use it
     * whenever the current window is not at the end or holds no messages.
     */
    override fun getMessagesTop() {
        loadRecentAndGetAllMessages.execute(Unit)
            .map { mapper.map(it) }
            .map { removeReadCountIfMyChatRoom(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = MessagesTopHandler(this)
            )
            .addTo(disposables)
    }

    /**
     * Requests the team news count with a fixed set of flags and resets the view's count from the
     * result. `view.checkRoomNews()` runs immediately and does not wait for that request.
     */
    internal fun onCheckRoomNews() {
        restApi
            .getTeamNewsCount(teamIndex, true, true, true, true, false, false, false)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                view.resetNewCount(it)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        view.checkRoomNews()
    }

    /**
     * Fetches the newest message from the server. If the mapper returns nothing or a type that is
     * not a remote message, the Maybe completes empty and nothing is shown. On success the banner
     * and the bot UI are both built from that one message, which need not be in `chatViewModels`.
     */
    internal fun getOneRecentMessageForBanner() {
        getOneRecentMessage.execute(Unit)
            .flatMapMaybe { message ->
                (mapper.map(listOf(message)).firstOrNull() as? RemoteMessageViewModel)
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
            .compose(RxUtil.applyMaybeIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { messageViewModel ->
                    showMessageBanner(messageViewModel)
                    drawBotUI(listOf(messageViewModel))
                }
            )
            .addTo(disposables)
    }

    /**
     * Acts only when the init flag is set, sending is allowed, the room is personal and the user
     * list holds exactly one entry. That user is then fetched, and the bot init message is sent
     * only if the user is a bot. The request is in `longLifeDisposables` so it survives
     * `unsubscribe()`.
     */
    override fun postInitMessageWhenRoomIsValid() {
        val roomInfo = roomViewModel.roomInfo
        if (sendInitBot && isSendMessageEnabled() && roomInfo.roomtype == RoomInfo.TYPE_PERSONAL) {
            if (roomInfo.users.size == 1) {
                userRepository.getRemoteUserInfo(roomInfo.team, roomInfo.users[0])
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = {
                            if (it.isBot) {
                                postInitMessage()
                                opponentIsBot = true
                            }
                        }
                    )
                    .addTo(longLifeDisposables)
            }
        }
    }

    /**
     * Loads up to `count` messages after `lastIndex` and replaces the list. `wasBottom` is read
     * before `showMessages`, because showing the new items can move the visible position. When the
     * view is not at the bottom and `showPopup` is set: if `messageRemained` is true the banner
     * comes from the server, because the newest message is outside the window; otherwise the last
     * loaded message shows in the banner only if it lies below the last visible row, e.g. last
     * visible 40 and message at 45. Bot UI is drawn only once the window reaches the end.
     */
    private fun getMessagesAfter(
            count: Int,
            showPopup: Boolean,
            enableScroll: Boolean,
            messageRemained: Boolean,
            lastIndex: Long
    ) {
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
                                    this.getOneRecentMessageForBanner()
                                } else {
                                    val lastRemoteMessageViewModel = lastCompletedMessage()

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

    /**
     * Uses the first remote message as the anchor and returns early if the list has none.
     * Before-loading is re-enabled only when the new list is longer than the old one, so a page
     * that adds nothing leaves it disabled and ends upward paging.
     */
    override fun getMessagesBefore() {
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

    /**
     * Updates the read counts of the current view models in place, then pushes the same list to
     * the view again. `clearCache` selects a fresh fetch on IO.
     */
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
            // Only the cache-clearing path is moved to IO. This one emits on the caller's thread,
            // or on IO when it joins a remote request in flight, so it comes back to the main
            // thread to update the view.
            getChatReadCountsSingle
                    .observeOn(AndroidSchedulers.mainThread())
        }).subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { chatReadCounts ->
                    updateReadCountsToMessages(chatReadCounts)
                    this.view.showMessages(chatViewModels)
                    this.view.refreshAdapter()
                }
        ).also(disposables::add)
    }

    /**
     * Asks the server for up to 100 room files, and a failed request becomes an empty list. The
     * position is the last file whose `msg` equals `chatIndex`; it is -1 when no file matches and
     * is passed to the view unchanged. The method returns without a request when no remote message
     * is loaded.
     */
    override fun onChatImageClicked(chatIndex: Long, file: FileInfo) {
        val firstRemoteMessageViewModel = firstCompletedMessage() ?: return
        val firstChatIndex = firstRemoteMessageViewModel.index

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

    /**
     * Counts server messages after the last loaded one. When loading is not forced and more than
     * 20 are waiting, only the banner updates, e.g. 35 gives a banner. Otherwise more than 100
     * marks the window as not reaching the end, e.g. 150 loads 100 and gets the banner from the
     * server. A count of 0 only refreshes read counts and re-enables loading. On error, read
     * counts are refreshed with a cleared cache.
     */
    override fun getAfterMessageCount(
            showPopup: Boolean,
            allowScroll: Boolean,
            shouldLoadMessage: Boolean
    ) {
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
                                this.getOneRecentMessageForBanner()
                            } else {
                                surelyMessageRemained = count > 100

                                if (count > 0) {
                                    this.getMessagesAfter(100, showPopup, allowScroll, surelyMessageRemained, lastIndex)
                                } else {
                                    refreshReadCounts(true)
                                    view.enableAfterLoading()
                                    view.sendPresendFile()
                                }
                            }
                        }
                )
                .also(disposables::add)
    }

    /**
     * Requests the next page when the last visible row is within the final three items. For
     * example, with 100 feeds loaded, position 97 is greater than 96, so loading starts at 100
     * with the stored feed number.
     */
    override fun loadNextTagFeed(lastVisiblePosition: Int) {
        if (!isTagFeedLoading) {
            if (lastVisiblePosition > tagFeedList.size - 4) {
                isTagFeedLoading = true

                this.getTagFeed(
                        tagFeedList.size,
                        currentTagFeedNumber
                )
            }
        }
    }

    /**
     * Returns its disposable to the caller without adding it to any composite. Start 0 replaces
     * the list and scrolls the view to the top. An empty result hides the tag feeds.
     */
    override fun getTagFeed(start: Int, currentTagFeedNumber: Long): Disposable {
        this.currentTagFeedNumber = currentTagFeedNumber

        return getTagFeeds.execute(
                GetTagFeeds.Param(
                        teamIndex = teamIndex,
                        count = 100,
                        startIndex = start,
                        feedIndex = currentTagFeedNumber
                )
        )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe({
                    if (start == 0) tagFeedList.clear()
                    tagFeedList.addAll(it)

                    if (tagFeedList.isNotEmpty()) {
                        view.showTagFeeds(tagFeedList, currentTagFeedNumber.toString())

                        if (start == 0)
                            view.scrollTagFeedToTop()
                    } else {
                        view.hideTagFeeds()
                    }

                    if (it.size == 100)
                        isTagFeedLoading = false
                }, {
                    isTagFeedLoading = false
                    it.printStackTrace()
                })
    }

    /**
     * Redraws the drawer, refreshes from the local cache only, then pulls newer server messages or
     * reloads the top.
     */
    private fun onMessageSendingSuccess(chatIndex: Long) {
        view.refreshDrawerMenu(roomMode, roomViewModel)
        this.refreshMessages(false)
        loadMessagesAfterSending()
    }

    /**
     * A failed send is refreshed in the same way so that the failed item appears. HTTP 413 and
     * vote errors each add their own dialog on top of that.
     */
    private fun onMessageSendingFailure(t: Throwable) {
        this.refreshMessages(false)
        loadMessagesAfterSending()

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

    /**
     * Refuses to send when `isEmptyRoom` is true. `keepInOrder` is true exactly when the message
     * carries no file.
     */
    private fun sendMessage(sendingMessage: RoomComponent.SendingMessage) {
        if (isEmptyRoom()) {
            view.showNoOpponent()
            return
        }

        messageSender.sendMessage(
            ChatMessageSender.Request(
                CreateMessage.Params(sendingMessage, roomIndex),
                keepInOrder = sendingMessage.file == null
            )
        )
    }

    // A room counts as empty unless another user is one of its members or it is the user's own chat room.
    private fun isEmptyRoom(): Boolean {
        val users = roomViewModel.roomInfo.users ?: return isMyChatRoom.not()

        return if (users.any { it != myIndex }) {
            false
        } else {
            isMyChatRoom.not()
        }
    }

    /**
     * Reloads the newest page when the list holds no remote message or the window is marked as not
     * at the end. Otherwise it counts and loads the messages after the last one. The chat hint is
     * refreshed afterwards in both cases.
     */
    private fun loadMessagesAfterSending() {
        if (hasNoMessage() || surelyMessageRemained) {
            this.getMessagesTop()
        } else {
            getAfterMessageCount(showPopup = true, allowScroll = true, shouldLoadMessage = true)
        }

        updateChatHint()
    }

    /**
     * Sends only after the privacy check completes. A `PrivacyError` shows a dialog; any error is
     * only logged, and the text is neither sent nor cleared from the input.
     */
    override fun onSendButtonClicked(text: String, tagFeeds: List<Long>, sendingDate: Boolean) {
        if (isEmptyRoom()) {
            view.showNoOpponent()
            return
        }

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

    /**
     * In schedule mode the text is one date or two dates split on `~`, and the calendar is cleared
     * afterwards. Otherwise a selected emoticon and non-empty text go out as two separate
     * messages, emoticon first. The input, emoticon preview, reply button and reply target are
     * reset on both paths.
     */
    private fun sendChat(text: String, tagFeeds: List<Long>, isSchedule: Boolean) {
        if (isSchedule) {
            val dates = text.split(DATE_RANGE_SPLITTER)
            if (dates.size > 1) {
                sendDateRangeMessage(dates[0], dates[1])
            } else {
                sendDateMessage(dates[0])
            }
            view.clearCalendar()
        } else {
            val emoticon = chatInputState.emoticon
            emoticon?.let {
                sendEmoticonMessage(it)
            }
            if (text.isNotEmpty()) {
                // Null when no reply target is set or when its message type cannot be a parent.
                val message = messageToReply.value?.run {
                    createParentMessageItemForSending(first)
                }
                sendNormalMessage(text, tagFeeds, message)
            }
        }

        view.clearChatEditText()
        view.clearEmoticonPreview()
        view.toggleBackToReplyButton(false)
        messageToReply.value = null
    }

    /**
     * When the last item is a `NormalViewModel` whose bottom is a `BottomText` with an id, the
     * text is sent as a response to that id and the tags and parent item are not used. Otherwise a
     * normal message is created. On success the list refreshes before the actual send.
     */
    private fun sendNormalMessage(
        content: String,
        tagFeeds: List<Long>,
        parentMessageItem: ParentMessageItem? = null
    ) {
        (((chatViewModels.lastOrNull() as? NormalViewModel)?.bottom as? BottomText)?.id?.let {
            sendingChatRepository
                .createTextResponseMessage(content, it)
        } ?: sendingChatRepository.createNormalMessage(
            content,
            tagFeeds.toList(),
            parentMessageItem = parentMessageItem
        ))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    refreshMessagesAndScrollLast()
                    sendMessage(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Builds a parent item only for normal and vote messages and returns null for anything else.
     * The third argument compares `userIndex` with `myIndex` only for a `NormalViewModel`; every
     * other accepted type passes true.
     */
    private fun createParentMessageItemForSending(message: RemoteMessageViewModel): ParentMessageItem? {
        if (message is NormalViewModel || message is NormalSelfViewModel
            || message is NaviVoteMessageViewModel || message is NaviVoteMessageSelfViewModel
        ) {
            return ParentMessage()
                .apply {
                    msg = message.index
                    content = message.popupContent
                }
                .let {
                    ParentMessageItem(
                        it,
                        message.userName,
                        if (message is NormalViewModel) message.userIndex == myIndex else true
                    )
                }
        }
        return null
    }

    /**
     * Creates one cloud file message per file and sends each as it is created. `flatMapSingle` may
     * emit them in completion order rather than list order. The list refreshes once, on
     * completion.
     */
    override fun sendCloudFileMessage(cloudFiles: List<FileInfo>) {
        cloudFiles.toObservable()
            .flatMapSingle {
                sendingChatRepository.createCloudFileMessage(it, true)
            }
            .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    sendMessage(it)
                },
                onComplete = {
                    refreshMessagesAndScrollLast()
                    TeamUPAnalytics.sendAttachFileFromCloudEventHit()
                }
            )
    }

    /**
     * Creates a sending message for each file. `getCreateUploadFileSingle` turns errors into
     * `Fail` values, so `toList` always completes and every successful message is uploaded. Only
     * the first `UserMessageException` is shown.
     */
    override fun sendMultiFileMessage(fileList: List<NormalFile>) {
        Observable.fromIterable(fileList)
            .flatMapSingle {
                getCreateUploadFileSingle(teamIndex, it)
            }
            .toList()
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = { results ->
                    refreshMessagesAndScrollLast()
                    results
                        .filterIsInstance<FileSendingMessageResult.Success>()
                        .map { it.sendingMessage }
                        .run {
                            uploadMultiFile(this@run)
                        }
                    results.firstOrNull {
                        it is FileSendingMessageResult.Fail
                                && it.throwable is UserMessageException
                    }
                        ?.run {
                            (this as? FileSendingMessageResult.Fail)?.throwable as? UserMessageException
                        }
                        ?.run {
                            view.showErrorMessage(this)
                        }
                }
            )
            .addTo(disposables)
    }

    /**
     * Sets this message's progress entry to 0 before the upload starts, so the list can show
     * progress while `uploadFile` runs.
     */
    override fun sendFileMessage(file: NormalFile) {
        getCreateUploadFileSingle(teamIndex, file)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { result ->
                    when (result) {
                        is FileSendingMessageResult.Success -> {
                            result.sendingMessage.let {
                                ChatActivity.progressValueMap[it.sendingId] = 0
                                refreshMessagesAndScrollLast()
                                uploadFile(it)
                            }
                        }
                        is FileSendingMessageResult.Fail -> {
                            result.throwable.let {
                                refreshMessagesAndScrollLast()
                                if (it is UserMessageException) {
                                    view.showErrorMessage(it)
                                }
                            }
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Expects at least one file. A single sending message is created from the first file, and then
     * every file in the list is uploaded under that one message.
     */
    override fun sendFileMessage(files: List<NormalFile>) {
        getCreateUploadFileSingle(teamIndex, files[0])
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { result ->
                    when (result) {
                        is FileSendingMessageResult.Success -> {
                            result.sendingMessage.let {
                                ChatActivity.progressValueMap[it.sendingId] = 0
                                refreshMessagesAndScrollLast()
                                uploadMultiFiles(it, files)
                            }
                        }
                        is FileSendingMessageResult.Fail -> {
                            result.throwable.let {
                                refreshMessagesAndScrollLast()
                                if (it is UserMessageException) {
                                    view.showErrorMessage(it)
                                }
                            }
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Wraps creation in a result type so that a failure reaches `onSuccess` as `Fail` instead of
     * ending the stream.
     */
    private fun getCreateUploadFileSingle(teamIndex: Long, file: NormalFile)
            : Single<FileSendingMessageResult> {
        return createUploadFile.execute(
            CreateUploadFile.Param(
                teamIndex = teamIndex,
                filePath = file.filePath,
                fileName = file.fileName,
                mimeType = file.mimeType,
                fileType = file.fileType(),
                fileSize = file.fileSize
            )
        )
            .map<FileSendingMessageResult> { FileSendingMessageResult.Success(it) }
            .onErrorReturn {
                FileSendingMessageResult.Fail(it)
            }
    }

    /**
     * For a file that already has an id: it is sent as a cloud file message without uploading. The
     * list refreshes on both success and error.
     */
    private fun sendFileMessage(fileInfo: FileInfo) {
        sendingChatRepository
            .createCloudFileMessage(fileInfo)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    refreshMessagesAndScrollLast()
                    it.printStackTrace()
                },
                onSuccess = {
                    refreshMessagesAndScrollLast()
                    sendMessage(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Does nothing when the message has no file. The disposable goes into `fileDisposableMap`
     * under the sending id, so `cancelUploadFile` can stop this upload alone.
     */
    private fun uploadFile(sendingMessage: RoomComponent.SendingMessage) {
        sendingMessage.file?.run {
            getUploadFileSingle(sendingMessage, this)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { fileUploadResult ->
                        fileUploadResult.run {
                            handleFileUploadResult(this)
                            if (this is FileUploadResult.Success) {
                                fileInfo.run {
                                    // After a successful upload, the DRM notice is shown only when
                                    // the uploaded file reports `NOT_APPLIED`.
                                    if (this?.drmState
                                        == FileInfo.DrmState.NOT_APPLIED
                                    ) {
                                        view.showDrmNotApplied()
                                    }
                                }
                            }
                        }
                    }
                )
                .run {
                    fileDisposableMap.put(sendingMessage.sendingId, this)
                }
        }
    }


    /**
     * The view supplies the prefixed content from the vote title. On error the list refreshes with
     * the remote included.
     */
    fun sendVoteMessage(preVote: PreVote){
        val prefixedContent = view.getVotePrefix(preVote.title)
        val disposable = sendingChatRepository.createVoteMessage(preVote, prefixedContent)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = {
                    refreshMessagesAndScrollLast()
                    sendMessage(it)
                },
                onError = {
                    it.printStackTrace()
                    refreshMessages()
                })
        disposables.add(disposable)
    }

    /**
     * Returns without subscribing when the message has no file. The result is stored under the
     * sending id so that the multi-file upload can be cancelled.
     */
    private fun uploadMultiFiles(sendingMessage: RoomComponent.SendingMessage, files: List<NormalFile>){
        val disposable = getUploadFileMulti(sendingMessage, sendingMessage.file ?: return, files)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = {
                            handleMultiFileUploadResult(it)
                            // a failed upload is already handled above
                            val files = (it as? FileMultiUploadResult.Success)?.files ?: return@subscribeBy
                            files.firstFile()?.drmState?.let { drmState ->
                                if (drmState == FileInfo.DrmState.NOT_APPLIED) {
                                    view.showDrmNotApplied()
                                }
                            }
                        }
                    )
                fileDisposableMap[sendingMessage.sendingId] = disposable
    }

    /**
     * Routes a successful upload to the send step and a failure to error handling keyed by sending
     * id.
     */
    private fun handleFileUploadResult(result: FileUploadResult) {
        if (result is FileUploadResult.Success) {
            postFileSendingMessage(result.sendingMessage, result.fileInfo)
        } else if (result is FileUploadResult.Fail) {
            handleFileUploadError(result.sendingId, result.throwable)
        }
    }

    /**
     * Removes the progress entry, marks the uploaded file as the user's, and stores its id as the
     * message content. It then links the message's file to the sending id and the room before
     * sending.
     */
    private fun postFileSendingMessage(sendingMessage: RoomComponent.SendingMessage, innerFileInfo: FileInfo) {
        ChatActivity.progressValueMap.remove(sendingMessage.sendingId)
        innerFileInfo.owner = myIndex
        sendingMessage.content = innerFileInfo.id

        GetImageManager.getScaledFileSize(innerFileInfo)
        sendingMessage.file?.apply {
            msg = sendingMessage.sendingId
            room = roomIndex
        }

        view.refreshAdapter()
        sendMessage(sendingMessage)
    }

    private fun handleMultiFileUploadResult(result: FileMultiUploadResult) {
        if (result is FileMultiUploadResult.Success) {
            postMultiFileSendingMessage(result.sendingMessage, result.files)
        } else if (result is FileMultiUploadResult.Fail) {
            handleFileUploadError(result.sendingId, result.throwable)
        }
    }

    private fun postMultiFileSendingMessage(sendingMessage: RoomComponent.SendingMessage, files: Files) {
        // Joins the uploaded ids with commas and no trailing comma: ids a, b, c give "a,b,c".
        var ids = ""
        files.files.forEachIndexed { index, uploadFileInfo ->
            ids += uploadFileInfo.id
            if(index!= files.files.size-1){
                ids += ","
            }
        }

        ChatActivity.progressValueMap.remove(sendingMessage.sendingId)
        files.files.forEach {
            it.owner = myIndex
        }

        sendingMessage.content = ids

        // Reads the first uploaded file, so it requires at least one.
        GetImageManager.getScaledFileSize(files.files[0])
        sendingMessage.file?.apply {
            msg = sendingMessage.sendingId
            room = roomIndex
        }

        view.refreshAdapter()
        sendMessage(sendingMessage)
    }

    /**
     * A `UserMessageException` shows its message and deletes the local sending message. Any other
     * error keeps the local message and refreshes the list with the remote included.
     */
    private fun handleFileUploadError(sendingId: Long, throwable: Throwable) {
        throwable.printStackTrace()
        when (throwable) {
            is UserMessageException -> {
                view.showErrorMessage(throwable)
                removeFailedChat(sendingId)
            }
            else -> refreshMessages()
        }
    }

    /**
     * Uploads all messages in parallel and handles their results together once every upload ends.
     * One DRM notice is shown if any success reports `NOT_APPLIED`. These uploads sit in
     * `disposables`, not in `fileDisposableMap`.
     */
    private fun uploadMultiFile(list: List<RoomComponent.SendingMessage>){
        val disposable = Observable.fromIterable(list)
            .flatMapSingle { sendingMessage ->
                val fileInfo = sendingMessage.file ?: throw NullPointerException()
                getUploadFileSingle(sendingMessage, fileInfo)
            }
            .toList()
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = { list ->
                    list.forEach {
                        handleFileUploadResult(it)
                    }

                    list.filterIsInstance<FileUploadResult.Success>()
                        .map { it.fileInfo.drmState }
                        .any { it == FileInfo.DrmState.NOT_APPLIED }
                        .let { isDrmNotApplied ->
                            if (isDrmNotApplied) {
                                view.showDrmNotApplied()
                            }
                        }
                },
                onError = { it.printStackTrace() }
            )
        disposables.add(disposable)
    }

    /**
     * Disposes the upload if one is registered and drops its progress entry, then deletes the
     * local sending message before refreshing and confirming.
     */
    override fun cancelUploadFile(sendingId: Long) {
        fileDisposableMap[sendingId]?.dispose()
        ChatActivity.progressValueMap.remove(sendingId)

        sendingChatRepository.deleteLocalSendingMessage(sendingId)
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onComplete = {
                    refreshMessages()
                    view.showUploadFileCanceledDialog()
                },
                onError = { it.printStackTrace() }
            )
    }

    /**
     * The progress listener is bound to this sending message. Errors become `Fail` values carrying
     * the sending id, so callers always get a result.
     */
    private fun getUploadFileSingle(
        sendingMessage: RoomComponent.SendingMessage,
        fileInfo: FileInfo
    ): Single<FileUploadResult> {
        ArrayList<FileInfo>()
        return uploadFileOnStash.execute(
            UploadFileOnStash.Param(
                teamIndex,
                sendingId = sendingMessage.sendingId,
                filePath = fileInfo.uploadFilePath,
                fileName = fileInfo.name,
                mimeType = fileInfo.uploadFileMimeType,
                progressListener = SingleUploadProgressCallbacks(sendingMessage)
            )
        )
            .map { FileUploadResult.Success(sendingMessage, it) as FileUploadResult }
            .onErrorReturn { throwable ->
                FileUploadResult.Fail(sendingMessage.sendingId, throwable)
            }
    }

    /**
     * Like the single upload, but it passes all the files and uses the multi-file progress
     * callbacks. The returned `Files` covers the whole batch.
     */
    private fun getUploadFileMulti(
        sendingMessage: RoomComponent.SendingMessage,
        fileInfo: FileInfo,
        files: List<NormalFile>
    ): Single<FileMultiUploadResult> {
        return uploadMultiFileOnStash.executeMulti(
            UploadMultiFileOnStash.Param(
                teamIndex,
                sendingId = sendingMessage.sendingId,
                filePath = fileInfo.uploadFilePath,
                fileName = fileInfo.name,
                mimeType = fileInfo.uploadFileMimeType,
                progressListener = MultiUploadProgressCallbacks(sendingMessage),
                files = files
            )
        )
            .map { FileMultiUploadResult.Success(sendingMessage, it) as FileMultiUploadResult }
            .onErrorReturn { throwable ->
                FileMultiUploadResult.Fail(sendingMessage.sendingId, throwable)
            }
    }

    /**
     * Takes the last item that is not a failed placeholder. If it is a `NormalViewModel`, its
     * bottom decides between buttons and a calendar; a calendar records its id and clears the old
     * selection first. Scroll buttons come from that item, or are emptied when it is of another
     * type; bottom buttons and the calendar are left as they are in that case.
     */
    internal fun drawBotUI(chats: List<ChatViewModel>) {
        val isGroupChatBotEnabled = (BuildConfigUtil.Company.isHanmi() || roomViewModel.roomInfo.roomtype == RoomInfo.TYPE_PERSONAL) //단체방(또는 특정 회사 빌드)에서만 봇 관련 UI가 활성화된다.
        if (isGroupChatBotEnabled && isSendMessageEnabled()) {
            val recentChatOrMediaChatOrFileChat = chats.lastOrNull {
                it !is NormalFailedViewModel
                        && it !is MediaFileFailedViewModel
                        && it !is FileFailedViewModel
            }
            if (recentChatOrMediaChatOrFileChat is NormalViewModel) {
                //채팅 or 미디어
                when (val bottom = recentChatOrMediaChatOrFileChat.bottom) {
                    is BottomButton -> view.showBottomButtons(bottom.buttons)
                    is BottomCalendar -> {
                        lastCalendarId = bottom.id
                        view.clearCalendar()
                        view.showCalendar(bottom.range)
                    }
                    else -> {}
                }
                view.showScrollButtons(recentChatOrMediaChatOrFileChat.scrollButtons ?: emptyList())
            } else {
                view.showScrollButtons(emptyList())
            }
        }
    }

    /**
     * 방이 활성 상태이고 상대방이 일시정지되지 않았거나, 관리자 모드일 때만 메시지를 보낼 수 있다
     */
    internal fun isSendMessageEnabled(): Boolean {
        // For example, in roomMode 0 a joined room with a paused partner gives false.
        val isActiveRoom = roomViewModel.roomInfo.state == RoomInfo.STATE_JOIN && !roomViewModel.isPartnerPaused
        return isActiveRoom
                || roomMode == 1
    }

    /**
     * Deletes the failed local copy first, then sends the same content, tags and parent as a new
     * message.
     */
    override fun retryFailedChat(
        sendingId: Long,
        content: String,
        taggedFeedIndices: Set<Long>,
        parentMessageItem: ParentMessageItem?
    ) {
        sendingChatRepository.deleteLocalSendingMessage(sendingId)
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onComplete = {
                    refreshMessages()
                    sendNormalMessage(content, taggedFeedIndices.toList(), parentMessageItem)
                },
                onError = { it.printStackTrace() }
            )
    }

    /**
     * Both failed-file view model types retry through the private file overload.
     */
    override fun retryFailedChat(sendingId: Long, fileFailedViewModel: FileFailedViewModel) {
        retryFailedChat(sendingId, fileFailedViewModel.file)
    }

    override fun retryFailedChat(sendingId: Long, fileFailedViewModel: MediaFileFailedViewModel) {
        retryFailedChat(sendingId, fileFailedViewModel.file)
    }

    /**
     * Reads the stored sending message off the main thread. Only a message with a `preVote` is
     * resent; otherwise nothing happens.
     */
    override fun retryFailedVoteChat(sendingId: Long) {
        val single = Single.fromCallable {
            sendingChatRepository.readSendingMessage(sendingId)
        }

        val disposable = single.compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { message ->
                    val preVote = message.preVote

                    preVote?.also {
                        resendFailedVoteChat(sendingId, it)
                    }
                }
            )

        disposables.add(disposable)
    }

    /**
     * Deletes the failed local vote and then sends the same `PreVote` again through
     * `sendVoteMessage`.
     */
    private fun resendFailedVoteChat(sendingId: Long, preVote: PreVote) {
        val completable = sendingChatRepository.deleteLocalSendingMessage(sendingId)

        val disposable = completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = {
                    refreshMessages()
                    sendVoteMessage(preVote)
                }
            )

        disposables.add(disposable)
    }

    /**
     * A file with no id has not finished uploading, so it is uploaded again from its local path,
     * name, type and size. A file with an id is sent as a cloud file without uploading.
     */
    private fun retryFailedChat(sendingId: Long, file: FileInfo) {
        val completable = sendingChatRepository.deleteLocalSendingMessage(sendingId)
        completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = {
                    refreshMessages()

                    if (file.id == null) {
                        sendFileMessage(NormalFile(file.uploadFileName, file.uploadFileMimeType, file.uploadFilePath, file.size))
                    } else {
                        sendFileMessage(file)
                    }
                }
            )
    }

    /**
     * Deletes the local sending message and refreshes from the local cache only.
     */
    override fun removeFailedChat(sendingId: Long) {
        val completable = sendingChatRepository.deleteLocalSendingMessage(sendingId)

        completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = { refreshMessages(false) }
            )
    }

    /**
     * Clears `sendInitBot` only if nothing is loaded yet when the server accepts the init message.
     */
    private fun postInitMessage() {
        val completable = chatRepository.sendBotInitMessage()

        completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = {
                    if (chatViewModels.isEmpty())
                        sendInitBot = false
                }
            )
    }

    /**
     * Refreshes the list with the remote included once the server accepts the reaction.
     */
    override fun sendChatEmoji(msgSeq: Long, reactionEmojiRequestBody: PostReactionEmojiRequestBody) {
        val completable = chatRepository.sendReactionEmoji(msgSeq, reactionEmojiRequestBody)
        completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = { refreshMessages() }
            )
    }

    /**
     * Creates an EMR message with its button name and URI, refreshes the list, then sends it.
     */
    override fun sendEmrMessage(chatContent: String, emrButtonName: String, emrButtonUri: String) {
        val single = sendingChatRepository.createEmrMessage(chatContent, emrButtonName, emrButtonUri)

        single.compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(onSuccess = {
                refreshMessagesAndScrollLast()
                sendMessage(it)
            })
    }

    /**
     * Sends a click response tied to `buttonId`, through the same create, refresh and send steps.
     */
    private fun sendButtonResponseMessage(buttonId: String?, responseText: String) {
        val single = sendingChatRepository.createButtonClickedMessage(buttonId, responseText)
        single.compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(onSuccess = {
                refreshMessagesAndScrollLast()
                sendMessage(it)
            })
    }

    /**
     * Writes into the existing view models, so the caller has to push `chatViewModels` to the view
     * again afterwards. Five message types get a count looked up by index; in the user's own chat
     * room they get an empty string. Other types are left unchanged.
     */
    private fun updateReadCountsToMessages(chatReadCounts: ChatReadCounts) {
        chatViewModels.forEach {
            var readCount = ""

            when (it) {
                is NormalSelfViewModel -> {
                    readCount = if (isMyChatRoom) {
                        ""
                    } else {
                        chatReadCounts[it.index]
                    }
                    it.readCount = readCount
                }

                is NormalViewModel -> {
                    readCount = if (isMyChatRoom) {
                        ""
                    } else {
                        chatReadCounts[it.index]
                    }
                    it.readCount = readCount
                }

                is FileSelfViewModel -> {
                    readCount = if (isMyChatRoom) {
                        ""
                    } else {
                        chatReadCounts[it.index]
                    }
                    it.readCount = readCount
                }

                is FileViewModel -> {
                    readCount = if (isMyChatRoom) {
                        ""
                    } else {
                        chatReadCounts[it.index]
                    }
                    it.readCount = readCount
                }

                is InterceptedViewModel -> {
                    readCount = if (isMyChatRoom) {
                        ""
                    } else {
                        chatReadCounts[it.index]
                    }
                    it.readCount = readCount
                }

                else -> {
                    /* Nothing happened */
                }
            }
        }
    }

    /**
     * Returns the list unchanged unless this is the user's own chat room. In that room it blanks
     * each remote message's count in place and returns the same objects.
     */
    private fun removeReadCountIfMyChatRoom(chatViewModels: List<ChatViewModel>): List<ChatViewModel> {
        if (isMyChatRoom.not()) return chatViewModels

        return chatViewModels.map {
            when (it) {
                is RemoteMessageViewModel -> {
                    it.apply { readCount = "" }
                }

                else -> {
                    /* Nothing happened */
                    it
                }
            }
        }
    }

    /**
     * True when the list has no `RemoteMessageViewModel`, including when the list is empty.
     */
    private fun hasNoMessage(): Boolean {
        return chatViewModels.none { it is RemoteMessageViewModel }
    }

    /**
     * Anchor for after-loading and for banner hiding; null when no remote message is loaded.
     */
    private fun lastCompletedMessage(): RemoteMessageViewModel? {
        return chatViewModels.lastOrNull { it is RemoteMessageViewModel } as? RemoteMessageViewModel
    }

    /**
     * Anchor for before-loading; null stops paging upward.
     */
    private fun firstCompletedMessage(): RemoteMessageViewModel? {
        return chatViewModels.firstOrNull { it is RemoteMessageViewModel } as? RemoteMessageViewModel
    }

    /**
     * Collects the file of every file view model in list order.
     */
    private fun currentFiles(): List<FileInfo> {
        return chatViewModels.mapNotNull {
            when (it) {
                is FileSelfViewModel -> it.file
                is FileViewModel -> it.file
                else -> null
            }
        }
    }

    /**
     * Deleting for everyone is handled like a retrieval; a local delete refreshes from cache. Vote
     * messages also get a completion dialog.
     */
    override fun deleteChat(chatViewModel: RemoteMessageViewModel, deleteFromAll: Boolean) {
        val completable = chatRepository.deleteChat(chatViewModel.index, deleteFromAll)

        val disposable = completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    getView().showFailedDeleteChat()
                },
                onComplete = {
                    if (deleteFromAll) {
                        onChatRetrieved(chatViewModel.index)
                    } else {
                        refreshMessages(false)
                    }

                    when (chatViewModel) {
                        is NaviVoteMessageSelfViewModel,
                        is NaviVoteMessageViewModel ->
                            getView().showVoteDeleteCompleteDialog()

                        else -> {}
                    }
                }
            )

        disposables.add(disposable)
    }


    /**
     * `withRemote` chooses between the cache with a remote fetch and the cache alone. Each refresh
     * also updates read counts without clearing their cache, redraws the bot UI and can scroll to
     * the bottom.
     */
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

    /**
     * Does nothing while the window is marked as not at the end; otherwise refreshes from cache
     * and scrolls to the last item.
     */
    private fun refreshMessagesAndScrollLast() {
        if (!surelyMessageRemained) {
            refreshMessages(false, true)
        }
    }

    /**
     * Retrieves the chat on IO. The two map steps each start their own read-count and local
     * refresh subscriptions. The banner is hidden when the retrieved chat is the last remote
     * message in the list as it stands at that moment.
     */
    override fun onChatRetrieved(chatId: Long) {
        Single.fromCallable { chatRepository.retrieveChat(chatId) }
                .subscribeOn(Schedulers.io())
                .map { refreshReadCounts(true) }
                .map { refreshMessages(false, false) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                    val lastUnreadIndex = chatViewModels.filterIsInstance<RemoteMessageViewModel>().lastOrNull()?.index
                    if (chatId == lastUnreadIndex) {
                        view.hideMessageBanner()
                    }
                })
                .addTo(disposables)
    }

    /**
     * Saves the new vote status and then refreshes from the local cache.
     */
    override fun onVoteStatusChanged(chatId: Long, status: VoteStatusType) {
        Single.fromCallable { chatRepository.voteStatusChanged(chatId, status) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { refreshMessages(false, false) })
                .addTo(disposables)
    }

    /**
     * Text buttons need sending to be enabled, or a stopped-opponent error shows. A text button
     * clears the scroll buttons in personal rooms and scrolls down, then returns if the room has
     * no users or the trimmed text is empty. Version 1 sends the text as a normal message; any
     * other version sends a response tied to the button id. Link buttons open in a web view when
     * the converter asks for it, otherwise in a browser.
     */
    override fun onBotButtonClicked(chatButton: ChatButtonModel) {
        when (chatButton) {
            is TextBotButtonModel -> {
                if(isSendMessageEnabled()) {
                    if (roomViewModel.roomInfo.roomtype == RoomInfo.TYPE_PERSONAL) {
                        showKeyboardWithoutScrollButton()
                    }
                    view.scrollToBottom()
                    val responseText = chatButton.responseText.trim()
                    if (roomViewModel.roomInfo.users == null || roomViewModel.roomInfo.users.isEmpty() || responseText.isEmpty()) return
                    if (chatButton.version == 1) {
                        sendNormalMessage(responseText, emptyList())
                    } else {
                        sendButtonResponseMessage(chatButton.id, responseText)
                    }
                } else view.showStoppedOpponentError()

            }
            is LinkBotButtonModel -> {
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

    /**
     * Clears the scroll buttons, then sends the date linked to the last calendar id.
     */
    override fun sendDateMessage(date: String) {
        showKeyboardWithoutScrollButton()
        sendingChatRepository.createDateMessage(lastCalendarId, date)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = {
                    refreshMessagesAndScrollLast()
                    sendMessage(it)
                }
            )
    }

    /**
     * Same as the single-date send, with start and end.
     */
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

    /**
     * Deselection or a null day clears the text. Range mode shows a one-day range such as "d ~ d",
     * single mode shows the date, and other modes change nothing.
     */
    override fun onDateSelected(calendarDay: CalendarDay?, selectionMode: Int, selected: Boolean) {
        if (!selected || calendarDay == null) {
            view.showDate("")
            return
        }

        val dateText = simpleDateFormat.format(calendarDay.date)
        when (selectionMode) {
            MaterialCalendarView.SELECTION_MODE_SINGLE -> view.showDate(dateText)
            MaterialCalendarView.SELECTION_MODE_RANGE -> view.showDate("$dateText ~ $dateText")
        }
    }

    /**
     * Expects a non-empty list and shows its first and last days as a range.
     */
    override fun onDateRangeSelected(calendarDayList: List<CalendarDay>) {
        val from = calendarDayList[0].date
        val to = calendarDayList[calendarDayList.size - 1].date
        view.showDate(simpleDateFormat.format(from) + " ~ " + simpleDateFormat.format(to))
    }

    /**
     * `all` is true on an empty list, so an empty list, or one holding only failed placeholders,
     * reloads the top. Otherwise it counts newer messages, showing a banner without forcing the
     * load.
     */
    override fun onChatEventEmit() {
        if (chatViewModels.all {
                it is FileFailedViewModel
                    || it is MediaFileFailedViewModel
                    || it is NormalFailedViewModel
            }) {
           getMessagesTop()
        } else {
            getAfterMessageCount(true, true, false)
        }
    }

    override fun onFailMessageClicked(sendingId: Long, content: String, taggedFeedIndices: Set<Long>, parentMessageItem: ParentMessageItem?) {
        view.showFailMessageDialog(sendingId, content, taggedFeedIndices , opponentIsBot, parentMessageItem)
    }

    /**
     * Forwarding keeps the screen open and opens the result; a plain save closes it. Both go
     * through the view with a single room file.
     */
    override fun onSaveOnCloudClicked(file: FileInfo, forwardToSomeone: Boolean) {
        val roomIndex = roomIndex
        val fileList = listOf(file)
        val copyFileToParams = createRoomFileParams(teamIndex, roomIndex, fileList)
        val closeAfterSave = !forwardToSomeone
        val openAfterSave = forwardToSomeone
        view.copyFileToCloud(copyFileToParams, fileList, openAfterSave, closeAfterSave, true)
    }

    private fun createRoomFileParams(teamIndex: Long, roomIndex: Long, files: List<FileInfo>): CopyFileTo.Params {
        return CopyFileTo.Params(teamIndex, null, listOf(CopyFileTo.RoomFileParam(roomIndex, files)), null)
    }

    /**
     * Returns when there is no share data, no user list and the room is joined. After a load the
     * room is stored in the database and `roomMode` becomes 0. An entered middle index wins.
     * Otherwise, when nothing is loaded, `newcount` 15 loads around `newmsg` with a read line, and
     * 25 does the same and also marks the window as not at the end. A count of 10 or less loads
     * the top. A non-empty list counts newer messages instead.
     */
    override fun loadRoom(refreshMessage: Boolean) {
        if (shareData == null && roomViewModel.userList.isEmpty() && roomViewModel.roomInfo.state == RoomInfo.STATE_JOIN) return
        loadRoomDisposable = Single.just(roomViewModel)
                .flatMap(LoadRoomStep(this))
                .doOnSuccess {
                    val roomInfo = it.roomInfo
                    if (!gaScreenViewReported) {
                        gaScreenViewReported = true
                        if (roomInfo.roomtype == RoomInfo.TYPE_PERSONAL) {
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
                                    view.showNetworkError()
                                }
                                view.sendPresendFile()
                            }, onSuccess = {
                                roomViewModel = it
                                val roomInfo = it.roomInfo

                                roomMode = 0

                                chatRepository.roomInfo = roomInfo
                                getOneRecentMessage.teamIndex = roomInfo.team

                                view.refreshRoomConfiguration(roomMode, it)
                                view.setSendEnabled(isSendMessageEnabled(), it.isPartnerPaused)

                                when {
                                    enteredMiddleIndex != -1L -> {
                                        getMessagesMiddle(enteredMiddleIndex, false)
                                    }
                                    refreshMessage -> {
                                        if (hasNoMessage()) {
                                            if (it.roomInfo.newcount > 10) {
                                                surelyMessageRemained = it.roomInfo.newcount >= 20
                                                getMessagesMiddle(it.roomInfo.newmsg, true)
                                            } else {
                                                getMessagesTop()
                                            }
                                        } else {
                                            getAfterMessageCount(true, false, true)
                                        }
                                    }
                                }
                            })
                .addTo(disposables)
    }

    /**
     * Only normal messages, from others or the user, carry a parent to jump to.
     */
    override fun onMessageClick(chatViewModel: RemoteMessageViewModel) {
        val parentMessageItem = when (chatViewModel) {
            is NormalViewModel -> chatViewModel.parentMessageItem
            is NormalSelfViewModel -> chatViewModel.parentMessageItem
            else -> null
        }

        if (parentMessageItem != null) parentMessageAction(parentMessageItem, chatViewModel.index)
    }

    /**
     * Shows an error when the parent no longer exists. Otherwise it scrolls the parent to the
     * middle, shows the back button once scrolled, and sets that button to return to the reply.
     */
    private fun parentMessageAction(
        parentMessageItem: ParentMessageItem,
        originMessageIndex: Long
    ) {
        if (!parentMessageItem.message.existence) {
            view.showParentIsNotExist()
            return
        }

        val parentMessageIndex = parentMessageItem.message.msg

        moveToMessage(parentMessageIndex, ScrollPosition.MIDDLE) {
            view.toggleBackToReplyButton(true)
        }

        view.setBackToReplyClickListener(View.OnClickListener {
            moveToMessage(originMessageIndex, ScrollPosition.BOTTOM)
            view.toggleBackToReplyButton(false)
        })
    }

    /**
     * Scrolls within the loaded list when the message is there. Otherwise it reloads a window
     * around the message first.
     */
    private fun moveToMessage(
        messageIndex: Long,
        scrollPosition: ScrollPosition,
        onComplete: (() -> Unit)? = null
    ) {
        val itemIndex = chatViewModels.indexOfFirst { it is RemoteMessageViewModel && it.index == messageIndex }

        if (itemIndex >= 0) {
            view.refreshAdapter()

            if (isEnableToGoMessage(chatViewModels[itemIndex])) {
                scrollMessageAtPosition(itemIndex, scrollPosition, onComplete)
            } else {
                view.showParentIsNotExist()
            }
        } else {
            moveToMessageWithRemote(messageIndex, scrollPosition, onComplete)
        }
    }

    /**
     * Replaces `chatViewModels` with the window around the target. It scrolls only if the target
     * is in that window and has not been retrieved.
     */
    private fun moveToMessageWithRemote(
        messageIndex: Long,
        scrollPosition: ScrollPosition,
        onComplete: (() -> Unit)?
    ) {
        disposables.add(getMiddleMessages.execute(GetMiddleMessages.Params(messageIndex, false, false))
            .map(mapper::map)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    chatViewModels = it
                    view.showMessages(chatViewModels)
                    view.refreshAdapter()

                    val itemIndex =
                        it.indexOfFirst { viewModel -> viewModel is RemoteMessageViewModel && viewModel.index == messageIndex }
                    if (itemIndex >= 0 && isEnableToGoMessage(it[itemIndex])) {
                        scrollMessageAtPosition(itemIndex, scrollPosition, onComplete)
                    } else view.showParentIsNotExist()
                })
        )
    }

    // A message can be targeted only if it is not retrieved and is present in the loaded list.
    private fun isEnableToGoMessage(viewModel: ChatViewModel) =
        viewModel !is RetrieveViewModel
                && viewModel !is RetrieveSelfViewModel
                && (viewModel as? RemoteMessageViewModel)?.let { message ->
            chatViewModels.filterIsInstance<RemoteMessageViewModel>().any { it.index == message.index }
        } ?: false

    /**
     * Every position other than `MIDDLE`, including `TOP`, uses the item-bottom scroll.
     * `onComplete` runs from the view's scroll listener.
     */
    private fun scrollMessageAtPosition(
        itemIndex: Int,
        scrollPosition: ScrollPosition,
        onComplete: (() -> Unit)?
    ) {
        val scrollListener = ChatActivity.ScrolledListener { onComplete?.invoke() }

        when (scrollPosition) {
            ScrollPosition.MIDDLE -> {
                view.scrollToMiddle(itemIndex, scrollListener)
            }
            else -> {
                view.scrollToItemBottom(itemIndex, scrollListener)
            }
        }
    }

    /**
     * The exit dialog receives the current room mode.
     */
    override fun onExitClicked() {
        view.showExitDialog(roomMode)
    }

    /**
     * Cancels any room load in flight so its older result cannot replace this one. Then it applies
     * the invite step, counts and loads newer messages, and reloads the room without reloading
     * messages.
     */
    override fun onUserInvited(roomInfo: RoomInfo) {
        loadRoomDisposable?.dispose()

        disposables.add(Single.just(roomViewModel)
            .flatMap(UserInvitedRoomStep(this, roomInfo))
            .doOnSuccess({
                chatRepository.roomInfo = roomInfo
                getOneRecentMessage.teamIndex = roomInfo.team
            })
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                roomViewModel = it
                view.refreshRoomConfiguration(roomMode, roomViewModel)
                getAfterMessageCount(true, true, true)
                loadRoom(false)
            })
        )
    }

    /**
     * Shows cached messages without assigning `chatViewModels`, so `loadRoom` still sees the
     * previous list when it checks for messages. `loadRoom(true)` follows on both success and
     * error.
     */
    override fun loadRoomAndMessagesFromLocal() {
        disposables.add(getCachedRoomInfo.execute(GetCachedRoomInfo.Params(teamIndex, roomIndex))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    loadRoom(true)
                },

                onSuccess = { (cachedRoom, cachedMessage) ->
                    view.refreshRoomConfiguration(roomMode, roomViewModel)
                    view.showMessages(mapper.map(cachedMessage))
                    view.refreshAdapter()
                    view.scrollToBottom()

                    loadRoom(true)
                })
        )
    }

    /**
     * The user's index is always inserted at the front. In mode 1 the room type comes from the
     * user count: more than 2 gives 2, only the user gives 0, and anything else gives 1; for
     * example, the user plus one other gives 1. Mode 1 also sets the state, builds the room, tries
     * the bot init message and loads locally. Mode 0 posts an inactive personal room first;
     * otherwise it loads the same way without the bot step. Other modes do nothing.
     */
    override fun initRoomData(roomMode: Int, roomInfo: RoomInfo) {
        Logger.d("호이호이 : ${roomInfo.users}")
        currentRoomIndex = roomInfo.room

        var userIndices = mutableListOf<Long>()
        userIndices.addAll(roomInfo.users)

        // The current user is always part of the room
        if (!userIndices.contains(myIndex)) userIndices.let { it.add(0, myIndex) }

        if(roomMode == 1) {
            val roomUserSize = userIndices.size

            if(roomUserSize > 2) {
                roomInfo.roomtype = 2
            } else {
                if(roomUserSize == 1) {
                    if(userIndices[0] == myIndex) roomInfo.roomtype = 0 else roomInfo.roomtype = 1
                } else {
                    roomInfo.roomtype = 1
                }
            }

        }

        isMyChatRoom = MyChatRoomRule.isMyChatRoom(roomInfo)

        when (roomMode) {

            1 -> {
                if(userIndices.isNotEmpty()) {
                    roomInfo.state = 1

                    msgDisposables.add(getParticipantsInRoom(roomInfo.team, userIndices)
                        .flatMap { getPcStatus.execute(GetPcStatus.Params(roomInfo.team, it.map{ it.id})) }
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribeBy(
                            onError = {
                                it.printStackTrace()
                                view.showNetworkError()
                            },
                            onSuccess = { pcStatusList ->

                                roomViewModel = RoomViewModel(roomInfo, pcStatusList, myIndex)

                                view.refreshRoomConfiguration(roomMode, roomViewModel)
                                postInitMessageWhenRoomIsValid()
                                loadRoomAndMessagesFromLocal()
                            })
                    )
                }
            }

            0 -> {

                if (roomInfo.state == 0
                    && roomInfo.roomtype == RoomInfo.TYPE_PERSONAL
                ) {
                    postRoomActive(roomInfo)
                } else {

                    msgDisposables.add(getParticipantsInRoom(roomInfo.team, userIndices)
                        .flatMap { getPcStatus.execute(GetPcStatus.Params(roomInfo.team, it.map{ it.id})) }
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribeBy(
                            onError = {
                                it.printStackTrace()
                                view.showNetworkError()
                            },
                            onSuccess = { pcStatusList ->

                                roomViewModel = RoomViewModel(roomInfo, pcStatusList, myIndex)

                                view.refreshRoomConfiguration(roomMode, roomViewModel)
                                loadRoomAndMessagesFromLocal()
                            })
                    )

                }
            }
        }
    }

    /**
     * Where `moveToMessage` places the target message.
     */
    enum class ScrollPosition {
        BOTTOM,
        MIDDLE,
        TOP
    }

    // Returns the room participants with the current user placed first.
    private fun getParticipantsInRoom(teamIndex: Long, userIdList: List<Long>): Single<List<SimpleUserInfo>> {
        // Sorted by name with the user first: users C, me, A become me, A, C.
        return userRepository.getSimpleUserInfoList(teamIndex, userIdList)
                .map { userInfoList ->
                    val mutableUserInfoList = userInfoList.toMutableList()
                    val myUserInfo = mutableUserInfoList.find { it.id == getMyIndex() }
                    myUserInfo?.let { mutableUserInfoList.remove(it) }
                    mutableUserInfoList.sortBy { it.name }
                    myUserInfo?.let { mutableUserInfoList.add(0, it) }
                    mutableUserInfoList.toList()
                }
    }

    // A room with exactly one other participant is posted to the server before loading.
    private fun postRoomActive(roomInfo: RoomInfo) {
        // A successful post reloads the room with messages. On error the view shows the error and
        // falls back to cached data.
        val users = roomInfo.users
        if (users != null && users.count { it != myIndex } == 1) {
            restApi.postRoom(roomInfo.team, roomInfo.users)
                    .flatMap { restApi.getRoom(it) }
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribeBy(
                            onError = { throwable ->
                                getView().showPostRoomError(throwable)
                                loadRoomAndMessagesFromLocal()
                            },
                            onSuccess = {
                                loadRoom(true)
                            })
                    .let { longLifeDisposables.add(it) }
        } else {
            loadRoomAndMessagesFromLocal()
        }
    }

    /**
     * Re-applies send availability from the current room state.
     */
    override fun setSendEnabled() {
        view.setSendEnabled(isSendMessageEnabled(), roomViewModel.isPartnerPaused)
    }

    /**
     * Errors are ignored. The handler receives the index and the read-line flag so it can place
     * the view.
     */
    private fun getMessagesMiddle(middleIndex: Long, readLine: Boolean) {
        getMiddleMessages.execute(GetMiddleMessages.Params(middleIndex, readLine))
                .map { mapper.map(it) }
                .map { removeReadCountIfMyChatRoom(it) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = { },
                        onSuccess = MessagesMiddleHandler(this, readLine, middleIndex))
                .let { disposables.add(it) }
    }

    /**
     * Expects a non-empty list. Clicking the banner scrolls down when its message is the last
     * item; otherwise it reloads the newest page.
     */
    override fun onClickMessagePopup(remoteMessageViewModel: RemoteMessageViewModel) {
        if (chatViewModels.last() == remoteMessageViewModel) {
            view.scrollToBottom()
        } else {
            getMessagesTop()
        }
    }

    private fun showMessageBanner(remoteMessageViewModel: RemoteMessageViewModel) {
        bannerMessage = remoteMessageViewModel
        view.showMessageBanner(remoteMessageViewModel)
    }

    /**
     * Hides the banner only once the loaded list reaches its message, and returns when nothing is
     * loaded. A banner at 500 with 480 loaded stays visible.
     */
    override fun hideMessageBanner() {
        bannerMessage?.let { message ->
            if (message.index <= lastCompletedMessage()?.index ?: return) {
                view.hideMessageBanner()
                bannerMessage = null
            }
        }
    }

    /**
     * Cloud options follow the build flag.
     */
    override fun fileAttachClicked() {
        view.showFileAttachFunctions(roomViewModel.roomInfo.team, BuildConfig.HIDE_CLOUD_FUNTIONS)
    }

    /**
     * Each file action is turned on or off by a build flag.
     */
    override fun onMoreMenuClicked(chatIndex: Long, file: FileInfo) {
        view.showFileFunctions(chatIndex,
                file,
                BuildConfig.HIDE_CLOUD_FUNTIONS,
                BuildConfig.DISABLE_DOWNLOAD,
                BuildConfig.HIDE_FORWARD_FUNCTIONS,
                BuildConfig.HIDE_SHARE_EXTERNAL_FUNCTIONS)
    }

    /**
     * Sends the opposite of the current alert setting and applies the value the server returns.
     * Errors are ignored.
     */
    override fun onAlertClicked() {
        roomRepository.changeRoomAlert(roomViewModel.roomInfo.team,
                roomViewModel.roomInfo.room,
                !roomViewModel.roomInfo.allowAlert())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = { },
                        onSuccess = {
                            roomViewModel.roomInfo.setAllowAlert(it)
                            view.refreshDrawerMenu(0, roomViewModel)
                        })
                .let { disposables.add(it) }
    }

    /**
     * A stored setting chooses between deleting and exiting the room. Progress shows while the
     * request runs, and the screen finishes on success.
     */
    override fun onExitRoomRequested() {
        val roomInfo = roomViewModel.roomInfo
        val preference = EstSharedPreference.getInstance()
        GetDeleteRoomConfig(preference)
                .execute(Unit)
                .flatMapCompletable { isDelete ->
                    if (isDelete) {
                        DeleteRoom(roomRepository).execute(DeleteRoom.Params(
                                roomInfo.room,
                                roomInfo.name ?: roomInfo.roomName,
                                BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE)
                        )
                    } else {
                        ExitRoom(roomRepository).execute(ExitRoom.Params(
                                roomInfo.room,
                                roomInfo.name ?: roomInfo.roomName,
                                BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE)
                        )
                    }
                }
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe {
                    view.showProgress(true)
                }
                .subscribeBy(
                        onError = {
                            view.showProgress(false)
                            view.showNetworkError()
                        },
                        onComplete = {
                            view.showProgress(false)
                            view.finish()
                        })
                .let { disposables.add(it) }
    }

    /**
     * The warning build flag makes the download wait for the user to confirm.
     */
    override fun onDownloadFile(file: FileInfo) {
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            view.showDownloadWarning {
                view.startDownloadFile(file)
            }
        } else {
            view.startDownloadFile(file)
        }
    }

    /**
     * Only selects the emoticon for `sendChat`; nothing is sent yet.
     */
    override fun onEmoticonClicked(emoticon: EmoticonViewModel) {
        chatInputState.emoticon = emoticon
        view.changeEmoticonPreviewImage(emoticon.path)
    }

    /**
     * Sends immediately without changing the stored selection.
     */
    override fun onEmoticonDoubleClicked(emoticon: EmoticonViewModel) {
        view.clearEmoticonPreview()
        sendEmoticonMessage(emoticon)
    }

    fun hasEmoticon() = chatInputState.emoticon != null

    override fun clearSelectedEmoticon() {
        chatInputState.emoticon = null
    }

    /**
     * Emoticons are sent as PNG image files with size 0.
     */
    fun sendEmoticonMessage(emoticon: EmoticonViewModel) {
        sendFileMessage(NormalFile(
                emoticon.name,
                "image/png",
                emoticon.path,
                0L
        ))
    }

    /**
     * Sets the reply hint; cancelling restores the cached or fetched hint.
     */
    override fun enterToReplyMode(isSelf: Boolean, message: RemoteMessageViewModel) {
        messageToReply.value = message to isSelf
        chatHint.value = ViewString.Resource(R.string.write_reply_message)
    }

    override fun cancelReplyMode() {
        messageToReply.value = null
        updateChatHint()
    }

    fun getRoomInfo(): RoomInfo {
        return roomViewModel.roomInfo
    }

    /**
     * Uses the cached hint when it has a value and fetches from the repository otherwise. Errors
     * are ignored.
     */
    private fun updateChatHint() {
        chatRepository.getChatHintCache()
                .flatMap { hint ->
                    hint.value?.let {
                        return@flatMap Single.just(it)
                    }
                    chatRepository.getChatHint()
                }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe({ hint ->
                    chatHint.value = ViewString.Constant(hint)
                }, { })
                .let { disposables.add(it) }
    }

    /**
     * Sends the opposite of the current translate setting and applies the returned value before
     * the drawer refresh.
     */
    override fun onChatLanguageClicked() {
        roomRepository.changeRoomLanguage(
                roomViewModel.roomInfo.team,
                roomViewModel.roomInfo.room,
                roomViewModel.roomInfo.name,
                !roomViewModel.roomInfo.allowTranslate())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = { },
                        onSuccess = { updateResult ->
                            roomViewModel.roomInfo.setAllowTranslate(updateResult)
                            view.refreshDrawerMenu(2, roomViewModel)
                        }
                )
                .let { disposables.add(it) }
    }

    /**
     * Creation outcome that lets batch callers keep going after one file fails.
     */
    internal sealed class FileSendingMessageResult {
        data class Success(val sendingMessage: RoomComponent.SendingMessage) :
            FileSendingMessageResult()

        data class Fail(val throwable: Throwable) : FileSendingMessageResult()
    }

    /**
     * Single-file upload outcome; `Fail` keeps the sending id for cleanup.
     */
    internal sealed class FileUploadResult {
        data class Success(
            val sendingMessage: RoomComponent.SendingMessage,
            val fileInfo: FileInfo
        ) : FileUploadResult()

        data class Fail(val sendingId: Long, val throwable: Throwable) : FileUploadResult()
    }

    /**
     * Multi-file upload outcome that carries all uploaded files.
     */
    internal sealed class FileMultiUploadResult {
        data class Success(
            val sendingMessage: RoomComponent.SendingMessage,
            val files: Files
        ) : FileMultiUploadResult()

        data class Fail(val sendingId: Long, val throwable: Throwable) : FileMultiUploadResult()
    }
}
