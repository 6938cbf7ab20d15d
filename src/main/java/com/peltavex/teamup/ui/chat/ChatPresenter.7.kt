package com.peltavex.teamup.ui.chat

import android.view.View
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.GetCachedRoomInfo
import com.peltavex.teamup.domain.GetMiddleMessages
import com.peltavex.teamup.domain.GetOneRecentMessage
import com.peltavex.teamup.domain.GetPcStatus
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RetrieveViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.rule.MyChatRoomRule
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class ChatPresenter(
    private val chatRepository: ChatRepository,
    private val mapper: ChatMapper,
    val view: ChatContract.View,
    val myIndex: Long,
    private val getPcStatus: GetPcStatus,
    private val roomIndex: Long,
    private val teamIndex: Long,
    private val getOneRecentMessage: GetOneRecentMessage,
    private val getMiddleMessages: GetMiddleMessages,
    private val getCachedRoomInfo: GetCachedRoomInfo
) : ChatContract.Presenter {

    private var roomViewModel: RoomViewModel? = null

    var isMyChatRoom: Boolean = false
        private set

    private var loadRoomDisposable: Disposable? = null

    private var roomMode: Int = 0
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val msgDisposables: CompositeDisposable = CompositeDisposable()

    private var chatViewModels: List<ChatViewModel> = emptyList()

    /**
     * Only NormalViewModel and NormalSelfViewModel carry a parent message, so clicks on any other
     * message type do nothing.
     */
    override fun onMessageClick(chatViewModel: RemoteMessageViewModel) {
        val parentMessageItem = when (chatViewModel) {
            is NormalViewModel -> chatViewModel.parentMessageItem
            is NormalSelfViewModel -> chatViewModel.parentMessageItem
            else -> null
        }

        if (parentMessageItem != null) parentMessageAction(parentMessageItem, chatViewModel.index)
    }

    private fun parentMessageAction(
        parentMessageItem: ParentMessageItem,
        originMessageIndex: Long
    ) {
        // A parent that no longer exists is reported without any scrolling, and the back-to-reply
        // listener is left unchanged.
        if (!parentMessageItem.message.existence) {
            view.showParentIsNotExist()
            return
        }

        val parentMessageIndex = parentMessageItem.message.msg

        // The back button appears only after the scroll to the parent finishes, so it never shows
        // while the parent is off screen.
        moveToMessage(parentMessageIndex, ScrollPosition.MIDDLE) {
            view.toggleBackToReplyButton(true)
        }

        // The listener is replaced on every parent click, so the back button always returns to the
        // most recently clicked reply.
        view.setBackToReplyClickListener(View.OnClickListener {
            moveToMessage(originMessageIndex, ScrollPosition.BOTTOM)
            view.toggleBackToReplyButton(false)
        })
    }

    private fun moveToMessage(
        messageIndex: Long,
        scrollPosition: ScrollPosition,
        onComplete: (() -> Unit)? = null
    ) {
        val itemIndex = chatViewModels.indexOfFirst { it is RemoteMessageViewModel && it.index == messageIndex }

        if (itemIndex > 0) {
            view.refreshAdapter()

            if (isEnableToGoMessage(chatViewModels[itemIndex])) {
                scrollMessageAtPosition(itemIndex, scrollPosition, onComplete)
            } else {
                view.showParentIsNotExist()
            }
        } else {
            // A target outside the loaded list is fetched as a remote window, which then replaces
            // the whole list.
            moveToMessageWithRemote(messageIndex, scrollPosition, onComplete)
        }
    }

    private fun moveToMessageWithRemote(
        messageIndex: Long,
        scrollPosition: ScrollPosition,
        onComplete: (() -> Unit)?
    ) {
        // Failures are only printed, so the user gets no message and no scroll happens.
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
                    if (itemIndex > 0 && isEnableToGoMessage(it[itemIndex])) {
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

    private fun scrollMessageAtPosition(
        itemIndex: Int,
        scrollPosition: ScrollPosition,
        onComplete: (() -> Unit)?
    ) {
        // The callback runs once the view reports the scroll done; a null onComplete makes it a
        // no-op.
        val scrollListener = ChatActivity.ScrolledListener { onComplete?.invoke() }

        // TOP has no dedicated branch and scrolls the same way as BOTTOM.
        when (scrollPosition) {
            ScrollPosition.MIDDLE -> {
                view.scrollToMiddle(itemIndex, scrollListener)
            }
            else -> {
                view.scrollToItemBottom(itemIndex, scrollListener)
            }
        }
    }

    override fun onExitClicked() {
        view.showExitDialog(roomMode)
    }

    override fun onUserInvited(roomInfo: RoomInfo) {
        // Cancels a pending room load before the room is rebuilt for the new members.
        loadRoomDisposable?.dispose()

        disposables.add(Single.just(roomViewModel)
            .flatMap(UserInvitedRoomMapper(this, roomInfo))
            .doOnSuccess({
                // The repository and team index are updated before the subscriber refreshes the
                // view and reloads messages.
                chatRepository.setRoomInfo(roomInfo)
                getOneRecentMessage.setTeamIndex(roomInfo.team)
            })
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                roomViewModel = it
                view.refreshRoomConfiguration(roomMode, roomViewModel)
                getAfterMessageCount(true, true, true)
                loadRoom(false)
            })
        )
    }

    /**
     * Cached data is shown first, then loadRoom(true) refreshes it; a cache failure still falls
     * through to loadRoom(true).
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

    override fun initRoomData(roomMode: Int, roomInfo: RoomInfo) {
        Logger.d("호이호이 : ${roomInfo.users}")
        // The companion field is shared by every ChatPresenter instance, so the last room
        // initialised wins.
        currentRoomIndex = roomInfo.room

        // Works on a copy so the members list in roomInfo is not changed by adding the current
        // user.
        var userIndices = mutableListOf<Long>()
        userIndices.addAll(roomInfo.users)

        // The current user is always part of the room
        if (!userIndices.contains(myIndex)) userIndices.let { it.add(0, myIndex) }

        // roomtype is derived from the member count including self. For example, users [5, 9] with
        // myIndex 5 gives size 2 and roomtype 1, [5, 9, 12] gives roomtype 2, and [5] alone gives
        // roomtype 0.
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

        // Must run after roomtype is adjusted above, because the rule reads the mutated roomInfo.
        isMyChatRoom = MyChatRoomRule.isMyChatRoom(roomInfo)

        when (roomMode) {

            1 -> {
                if(userIndices.isNotEmpty()) {
                    roomInfo.state = 1

                    // Participants are resolved first, and their ids then drive the PC status
                    // lookup. The view model is built only once both requests succeed.
                    msgDisposables.add(getParticipantsInRoom(roomInfo.team, userIndices)
                        .flatMap { getPcStatus.execute(GetPcStatus.Params(roomInfo.team, it.map{ it.id})) }
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribeBy(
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

                // A room with state 0 and roomtype 1 is activated through postRoomActive instead
                // of being loaded here.
                if (roomInfo.state == 0
                    && roomInfo.roomtype == 1
                ) {
                    postRoomActive(roomInfo)
                } else {

                    msgDisposables.add(getParticipantsInRoom(roomInfo.team, userIndices)
                        .flatMap { getPcStatus.execute(GetPcStatus.Params(roomInfo.team, it.map{ it.id})) }
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribeBy(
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

    enum class ScrollPosition {
        BOTTOM,
        MIDDLE,
        TOP
    }

    companion object {
        private var currentRoomIndex: Long? = null
    }
}
