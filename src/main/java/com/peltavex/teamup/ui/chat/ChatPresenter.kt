package com.peltavex.teamup.ui.chat

import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.checkPrivacy.CheckPrivacy
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.chat.ChatReadCountRepository
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.internal.Share
import com.peltavex.teamup.domain.CreateUploadFile
import com.peltavex.teamup.domain.GetAllCachedMessages
import com.peltavex.teamup.domain.GetCachedRoomInfo
import com.peltavex.teamup.domain.GetChatReadCounts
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
import com.peltavex.teamup.domain.cloud.CopyFileToCloud
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale

// Presenter of the chat screen.
class ChatPresenter(
    private val userRepository: UserRepository,
    private val chatRepository: ChatRepository,
    readCountRepository: ChatReadCountRepository,
    private val sendingChatRepository: SendingRepository,
    private val fileRepository: FileRepository,
    private val mapper: ChatMapper,
    private val view: ChatContract.View,
    roomInfo: RoomInfo,
    roomMode: Int,
    private val myIndex: Long,
    sendInitBot: Boolean,
    private val copyFileToCloud: CopyFileToCloud,
    private var shareData: Share?,
    private val roomRepository: RoomRepository,
    private val enteredMiddleIndex: Long,
    private val feedRepository: FeedRepository,
    private val getPcStatus: GetPcStatus,
    private val getTagFeeds: GetTagFeeds,
    private val getRoomName: GetRoomName,
    private val sortChatUserList: SortChatUserList,
    private val eventsDispatcher: EventsDispatcher,
    private val checkPrivacy: CheckPrivacy
) : ChatContract.Presenter {

    private var roomMode = roomMode
    private var sendInitBot = sendInitBot

    var initialized = false
    var surelyMessageRemained = false
    private var isMyChatRoom = false
    private var opponentIsBot = false

    /**
     * The user list starts empty; only the room info and myIndex are known at construction.
     */
    internal var roomViewModel = RoomViewModel(
        roomInfo,
        emptyList(),
        myIndex
    )
    private val roomIndex = roomInfo.room
    private val teamIndex = roomInfo.team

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
    private var loadRoomDisposable: Disposable? = null

    internal var chatViewModels: List<ChatViewModel> = listOf()
    private var tagFeedList: List<TagFeed> = arrayListOf()

    /**
     * Locale.US keeps the formatted digits ASCII whatever the device locale is.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private var bannerMessage: RemoteMessageViewModel? = null

    private var lastCalendarId: String? = null

    private var gaScreenViewReported = false
    private var isTagFeedLoading = false
    private var currentTagFeedNumber = 0L

    // sub-presenter

    private val messageSender = ChatMessageSender(
        chatRepository,
        sendingChatRepository,
        roomRepository,
        RxUtil.applySingleIOToMainThreadSchedulers()
    ).apply {
        // msgDisposables must be declared above this property, because the apply block runs during
        // construction and adds to it. This subscription survives unsubscribe(), so send results
        // keep arriving until unsubscribeAll().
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
    private val chatInputState = ChatInputState()

    private val messageToReply =
        SingleLiveEvent<Pair<RemoteMessageViewModel, Boolean>>()
    private val chatHint = MutableLiveData<ViewString>()

    companion object {
        private const val loadCount = 100
        private const val maxAfterCount = 100
        private const val visibleThreshold = 4
        private const val showReadLineMessageCount = 10

        // This is shared by every ChatPresenter instance, not kept per room. JvmStatic exposes it
        // to Java as a static accessor.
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

    override fun subscribe() {
        eventsDispatcher.eventStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Every dispatched event starts a refresh. Its result lands asynchronously, so
                // catchEvent runs before chatViewModels holds the refreshed list.
                getMessagesRefresh()

                view.catchEvent(it)
            }, { it.printStackTrace() })
            .addTo(disposables)
        // The hint is refreshed once per subscribe(), not on each dispatched event.
        updateChatHint()
    }

    override fun unsubscribe() {
        // Only the screen-scoped subscriptions are dropped here. Message-sending and long-life
        // work, such as the bot lookup, keeps running until unsubscribeAll().
        chatRepository.detach()

        disposables.clear()
    }

    override fun unsubscribeAll() {
        disposables.clear()
        longLifeDisposables.clear()
        msgDisposables.clear()
    }

    override fun getMessagesRefresh() {
        // A failed load is only printed, so chatViewModels keeps its previous list. Read counts
        // are stripped before the list reaches the main thread.
        loadRecentAndGetAllMessages.execute(Unit)
            .map { mapper.map(it) }
            .map { removeReadCountIfMyChatRoom(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { chatViewModels = it }
            )
            .addTo(disposables)
    }

    override fun getMessagesTop() {
        // This loads the same recent messages as getMessagesRefresh and replaces chatViewModels
        // the same way.
        loadRecentAndGetAllMessages.execute(Unit)
            .map { mapper.map(it) }
            .map { removeReadCountIfMyChatRoom(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { chatViewModels = it }
            )
            .addTo(disposables)
    }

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

        // This runs at once and does not wait for the news count. resetNewCount may therefore
        // arrive after checkRoomNews.
        view.checkRoomNews()
    }

    internal fun getOneRecentMessageForBanner() {
        // If the message maps to nothing, or to something other than a RemoteMessageViewModel, the
        // Maybe completes empty. Then neither the banner nor the bot UI is drawn.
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

    override fun postInitMessageWhenRoomIsValid() {
        val roomInfo = roomViewModel.roomInfo
        if (sendInitBot && isSendMessageEnabled() && roomInfo.roomtype == 1) {
            // This check guards users[0]: the lookup runs only when the list holds exactly one
            // user.
            if (roomInfo.users.size == 1) {
                // The lookup is added to longLifeDisposables so that unsubscribe() does not cancel
                // it.
                userRepository.getRemoteUserInfo(roomInfo.team, roomInfo.users[0])
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = {
                            if (it.isBot) {
                                // opponentIsBot becomes true only after the init message is
                                // posted. It stays false on a lookup error or when the user is not
                                // a bot.
                                postInitMessage()
                                opponentIsBot = true
                            }
                        }
                    )
                    .addTo(longLifeDisposables)
            }
        }
    }
}
