package com.peltavex.teamup.ui.chat

import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.file.NormalFile
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.domain.DeleteRoom
import com.peltavex.teamup.domain.ExitRoom
import com.peltavex.teamup.domain.GetDeleteRoomConfig
import com.peltavex.teamup.domain.GetMiddleMessages
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.ui.emoticon.EmoticonViewModel
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ChatPresenter internal constructor(
        internal val userRepository: UserRepository,
        private val chatRepository: ChatRepository,
        internal val mapper: ChatMapper,
        private val view: ChatContract.View,
        private val myIndex: Long,
        internal val roomRepository: RoomRepository,
        private val getMiddleMessages: GetMiddleMessages,
        private val disposables: CompositeDisposable,
        private val longLifeDisposables: CompositeDisposable,
        private val restApi: RestApi,
        private val chatInputState: ChatInputState,
        private val messageToReply: SingleLiveEvent<Pair<RemoteMessageViewModel, Boolean>>,
        private val chatHint: MutableLiveData<ViewString>
) : ChatContract.Presenter {

    private var bannerMessage: RemoteMessageViewModel? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * setSendEnabled and the drawer actions depend on it.
     */
    internal lateinit var roomViewModel: RoomViewModel
    lateinit var chatViewModels: List<ChatViewModel>

    enum class ScrollPosition {
        BOTTOM,
        MIDDLE,
        TOP
    }

    // Returns the room participants with the current user placed first.
    private fun getParticipantsInRoom(teamIndex: Long, userIdList: List<Long>): Single<List<SimpleUserInfo>> {
        return userRepository.getSimpleUserInfoList(teamIndex, userIdList)
                .map { userInfoList ->
                    val mutableUserInfoList = userInfoList.toMutableList()
                    // The current user's entry is taken out before sorting and put back at index
                    // 0, so the name sort never moves it. Example: [Cho, me, Ahn] becomes [me,
                    // Ahn, Cho]. If the current user is absent, the list is only sorted.
                    val myUserInfo = mutableUserInfoList.find { it.id == getMyIndex() }
                    myUserInfo?.let { mutableUserInfoList.remove(it) }
                    mutableUserInfoList.sortBy { it.name }
                    myUserInfo?.let { mutableUserInfoList.add(0, it) }
                    mutableUserInfoList.toList()
                }
    }

    // A room with exactly one other participant is posted to the server before loading.
    private fun postRoomActive(roomInfo: RoomInfo) {
        val users = roomInfo.users
        // Posts only when exactly one user other than me is present. [me, 7] posts, while [me] or
        // [me, 7, 9] go straight to the local load.
        if (users != null && users.count { it != myIndex } == 1) {
            // Kept in longLifeDisposables, not disposables, so clearing disposables alone does not
            // cancel this request. On failure the error is shown and the room still loads from
            // local data.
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

    override fun setSendEnabled() {
        view.setSendEnabled(isSendMessageEnabled(), roomViewModel.isPartnerPaused)
    }

    private fun getMessagesMiddle(middleIndex: Long, readLine: Boolean) {
        getMiddleMessages.execute(GetMiddleMessages.Params(middleIndex, readLine))
                .map { mapper.map(it) }
                .map { removeReadCountIfMyChatRoom(it) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = { },
                        onSuccess = { messages ->
                            chatViewModels = messages
                            getView().showMessages(messages, ScrollPosition.MIDDLE, middleIndex, readLine)
                        })
                .let { disposables.add(it) }
    }

    override fun onClickMessagePopup(remoteMessageViewModel: RemoteMessageViewModel) {
        // Throws if chatViewModels was never assigned or is empty. Scrolls only when the clicked
        // message is the last one loaded.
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

    override fun hideMessageBanner() {
        bannerMessage?.let { message ->
            if (message.index <= lastCompletedMessage()?.index ?: return) {
                view.hideMessageBanner()
                bannerMessage = null
            }
        }
    }

    override fun fileAttachClicked() {
        view.showFileAttachFunctions(roomViewModel.roomInfo.team, BuildConfig.HIDE_CLOUD_FUNTIONS)
    }

    override fun onMoreMenuClicked(chatIndex: Long, file: FileInfo) {
        view.showFileFunctions(chatIndex,
                file,
                BuildConfig.HIDE_CLOUD_FUNTIONS,
                BuildConfig.DISABLE_DOWNLOAD,
                BuildConfig.HIDE_FORWARD_FUNCTIONS,
                BuildConfig.HIDE_SHARE_EXTERNAL_FUNCTIONS)
    }

    override fun onAlertClicked() {
        // Requests the opposite of the current alert setting, but stores whatever value the server
        // returns. On error the setting stays unchanged.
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

    override fun onExitRoomRequested() {
        val roomInfo = roomViewModel.roomInfo
        val preference = EstSharedPreference.getInstance()
        // The stored config decides whether the room is deleted or only exited. Both use name,
        // falling back to roomName when name is null.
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
                    // Progress is shown on subscribe and hidden on both outcomes. The screen
                    // finishes only on success.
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

    override fun onDownloadFile(file: FileInfo) {
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            // With the warning enabled, the download starts only from the warning's callback.
            view.showDownloadWarning {
                view.startDownloadFile(file)
            }
        } else {
            view.startDownloadFile(file)
        }
    }

    override fun onEmoticonClicked(emoticon: EmoticonViewModel) {
        chatInputState.emoticon = emoticon
        view.changeEmoticonPreviewImage(emoticon.path)
    }

    override fun onEmoticonDoubleClicked(emoticon: EmoticonViewModel) {
        // A double click sends at once; only the preview is cleared here.
        view.clearEmoticonPreview()
        sendEmoticonMessage(emoticon)
    }

    fun hasEmoticon() = chatInputState.emoticon != null

    override fun clearSelectedEmoticon() {
        chatInputState.emoticon = null
    }

    fun sendEmoticonMessage(emoticon: EmoticonViewModel) {
        // An emoticon is sent as an image/png file message built from its name and path.
        sendFileMessage(NormalFile(
                emoticon.name,
                "image/png",
                emoticon.path,
                0L
        ))
    }

    override fun enterToReplyMode(isSelf: Boolean, message: RemoteMessageViewModel) {
        messageToReply.value = message to isSelf
        chatHint.value = ViewString.Resource(R.string.write_reply_message)
    }

    override fun cancelReplyMode() {
        // Clearing the reply target restores the normal hint in place of the reply hint set by
        // enterToReplyMode.
        messageToReply.value = null
        updateChatHint()
    }

    fun getRoomInfo(): RoomInfo {
        return roomViewModel.roomInfo
    }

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

    override fun onChatLanguageClicked() {
        roomRepository.changeRoomLanguage(
                roomViewModel.roomInfo.team,
                roomViewModel.roomInfo.room,
                roomViewModel.roomInfo.name,
                roomViewModel.roomInfo.allowTranslate())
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

    companion object {

        /**
         * Exposed as a static field to Java callers.
         */
        @JvmStatic
        var currentRoomIndex: Long? = null
    }

}
