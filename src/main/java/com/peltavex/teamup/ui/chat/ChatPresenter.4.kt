package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.api.retrofit.UploadRequestBody
import com.peltavex.teamup.api.retrofit.UserMessageException
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Files
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.file.NormalFile
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.domain.UploadFileOnStash
import com.peltavex.teamup.domain.UploadMultiFileOnStash
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.ui.chat.viewmodel.BottomButton
import com.peltavex.teamup.ui.chat.viewmodel.BottomCalendar
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.media.GetImageManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class ChatPresenter(
    val view: ChatContract.View,
    private var roomMode: Int,
    private val myIndex: Long,
    private val roomIndex: Long,
    private val teamIndex: Long,
    private val sendingChatRepository: SendingRepository,
    private val uploadFileOnStash: UploadFileOnStash,
    private val uploadMultiFileOnStash: UploadMultiFileOnStash
) : ChatContract.Presenter {
    lateinit var roomViewModel: RoomViewModel

    private var lastCalendarId: String? = null
    private val disposables = CompositeDisposable()

    fun sendVoteMessage(preVote: PreVote){
        val prefixedContent = view.getVotePrefix(preVote.title)
        // On success the list refreshes and scrolls before the created message is sent. On error
        // it only refreshes.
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

    private fun uploadMultiFiles(sendingMessage: RoomComponent.SendingMessage, files: List<NormalFile>){
        // Without a file on the message nothing is uploaded and nothing is stored in
        // fileDisposableMap.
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
                // This disposable goes only into fileDisposableMap, not into disposables, so
                // cancelUploadFile can dispose this one upload by its sendingId.
                fileDisposableMap[sendingMessage.sendingId] = disposable
    }

    private val fileDisposableMap = mutableMapOf<Long, Disposable>()

    private fun handleFileUploadResult(result: FileUploadResult) {
        if (result is FileUploadResult.Success) {
            postFileSendingMessage(result.sendingMessage, result.fileInfo)
        } else if (result is FileUploadResult.Fail) {
            handleFileUploadError(result.sendingId, result.throwable)
        }
    }

    private fun postFileSendingMessage(sendingMessage: RoomComponent.SendingMessage, innerFileInfo: FileInfo) {
        // The upload is finished, so the progress kept for this sendingId is dropped.
        ChatActivity.progressValueMap.remove(sendingMessage.sendingId)
        innerFileInfo.owner = myIndex
        // The message content becomes the uploaded file id.
        sendingMessage.content = innerFileInfo.id

        GetImageManager.getScaledFileSize(innerFileInfo)
        sendingMessage.file?.apply {
            // Ties the file to this message's sendingId and to the current room before sending.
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
        // Joins the uploaded ids with commas and no trailing comma, e.g. ids "a", "b", "c" give
        // "a,b,c", one file gives "a", and an empty list gives "".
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

        // Needs at least one uploaded file, and only the first file's size is scaled.
        GetImageManager.getScaledFileSize(files.files[0])
        sendingMessage.file?.apply {
            msg = sendingMessage.sendingId
            room = roomIndex
        }

        view.refreshAdapter()
        sendMessage(sendingMessage)
    }

    private fun handleFileUploadError(sendingId: Long, throwable: Throwable) {
        throwable.printStackTrace()
        // A UserMessageException shows its message and removes the failed chat. Any other error
        // only refreshes the list and leaves the local sending message in place.
        when (throwable) {
            is UserMessageException -> {
                view.showErrorMessage(throwable)
                removeFailedChat(sendingId)
            }
            else -> refreshMessages()
        }
    }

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

    override fun cancelUploadFile(sendingId: Long) {
        // Does nothing when no multi-file upload is registered for sendingId. The local message is
        // still deleted below.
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

    private fun getUploadFileSingle(
        sendingMessage: RoomComponent.SendingMessage,
        fileInfo: FileInfo
    ): Single<FileUploadResult> {
        ArrayList<FileInfo>()
        return uploadFileOnStash.execute(
            UploadFileOnStash.Param(
                teamIndex,
                keyId = sendingMessage.sendingId,
                uploadFilePath = fileInfo.uploadFilePath,
                uploadFileName = fileInfo.name,
                mimeType = fileInfo.uploadFileMimeType,
                callbacks = object : UploadRequestBody.UploadCallbacks {
                    override fun onProgressUpdate(percentage: Int) {
                        // Progress is written to the shared map under the sendingId, the same key
                        // that is removed on completion or cancel.
                        ChatActivity.progressValueMap[sendingMessage.sendingId] = percentage
                    }

                    override fun onError() {
                    }

                    override fun onFinish() {
                    }
                }
            )
        )
            .map { FileUploadResult.Success(sendingMessage, it) as FileUploadResult }
            .onErrorReturn { throwable ->
                FileUploadResult.Fail(sendingMessage.sendingId, throwable)
            }
    }

    private fun getUploadFileMulti(
        sendingMessage: RoomComponent.SendingMessage,
        fileInfo: FileInfo,
        files: List<NormalFile>
    ): Single<FileMultiUploadResult> {
        return uploadMultiFileOnStash.executeMulti(
            UploadMultiFileOnStash.Param(
                teamIndex,
                keyId = sendingMessage.sendingId,
                uploadFilePath = fileInfo.uploadFilePath,
                uploadFileName = fileInfo.name,
                mimeType = fileInfo.uploadFileMimeType,
                callbacks = object : UploadRequestBody.UploadCallbacks {
                    override fun onProgressUpdate(percentage: Int) {
                        ChatActivity.progressValueMap[sendingMessage.sendingId] = percentage
                    }

                    override fun onError() {
                    }

                    override fun onFinish() {
                    }
                },
                files = files
            )
        )
            .map { FileMultiUploadResult.Success(sendingMessage, it) as FileMultiUploadResult }
            .onErrorReturn { throwable ->
                FileMultiUploadResult.Fail(sendingMessage.sendingId, throwable)
            }
    }

    internal fun drawBotUI(chats: List<ChatViewModel>) {
        val isGroupChatBotEnabled = (BuildConfigUtil.Company.isHanmi() || roomViewModel.getRoomInfo().roomtype == 1) //단체방(또는 특정 회사 빌드)에서만 봇 관련 UI가 활성화된다.
        if (isGroupChatBotEnabled && isSendMessageEnabled()) {
            // Failed chats are skipped, so the bot UI follows the latest chat that isn't a failed
            // send.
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
                        // The previous calendar is cleared before the new range is shown, and its
                        // id is kept in lastCalendarId.
                        view.clearCalendar()
                        view.showCalendar(bottom.range)
                    }
                }
                // A null list still clears the scroll buttons by passing an empty list.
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
        val isActiveRoom = roomViewModel.getRoomInfo().state == 1 && !roomViewModel.isPartnerPaused()
        return isActiveRoom
                || roomMode == 1
    }

    override fun retryFailedChat(
        sendingId: Long,
        content: String,
        taggedFeedIndices: Set<Long>,
        parentMessageItem: ParentMessageItem?
    ) {
        // The failed local copy is deleted first and the content is then sent as a new message, so
        // the list does not hold both.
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
}
