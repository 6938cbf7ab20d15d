package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.api.retrofit.UserMessageException
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessage
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.file.NormalFile
import com.peltavex.teamup.domain.CreateUploadFile
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.ui.chat.viewmodel.BottomText
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable

class ChatPresenter(
    private val sendingChatRepository: SendingRepository,
    // Views
    val view: ChatContract.View,
    // Data
    private val myIndex: Long,
    private val teamIndex: Long,
    private val createUploadFile: CreateUploadFile,
    private val disposables: CompositeDisposable,
    private val fileDisposableMap: MutableMap<Long, Disposable>,
    var chatViewModels: List<ChatViewModel>,
    // UI State
    private val chatInputState: ChatInputState,
    // Message
    private val messageToReply: SingleLiveEvent<Pair<RemoteMessageViewModel, Boolean>>
) : ChatContract.Presenter {

    companion object {
        private const val DATE_RANGE_SPLITTER = "~"
    }

    private fun sendChat(text: String, tagFeeds: List<Long>, isSchedule: Boolean) {
        if (isSchedule) {
            // Schedule text is one date or "start~end". Only the first two parts are used, so
            // "a~b~c" sends the range a to b, and empty text sends one empty date.
            val dates = text.split(DATE_RANGE_SPLITTER)
            if (dates.size > 1) {
                sendDateRangeMessage(dates[0], dates[1])
            } else {
                sendDateMessage(dates[0])
            }
            view.clearCalendar()
        } else {
            // Any emoticon goes as its own message before the text, so an emoticon alone can be
            // sent; text is sent only when non-empty.
            val emoticon = chatInputState.getEmoticon()
            emoticon?.let {
                sendEmoticonMessage(it)
            }
            if (text.isNotEmpty()) {
                // The reply target must be read here, before messageToReply is cleared at the end.
                val message = messageToReply.value?.run {
                    createParentMessageItemForSending(first)
                }
                sendNormalMessage(text, tagFeeds, message)
            }
        }

        // Input, preview and reply state are cleared at once, before any send completes, and for
        // schedule messages too.
        view.clearChatEditText()
        view.clearEmoticonPreview()
        view.toggleBackToReplyButton(false)
        messageToReply.value = null
    }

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

    private fun createParentMessageItemForSending(message: RemoteMessageViewModel): ParentMessageItem? {
        // Only these four types can be quoted; anything else returns null and the message goes
        // without a parent.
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

    override fun sendCloudFileMessage(cloudFiles: List<FileInfo>) {
        cloudFiles.toObservable()
            .flatMapSingle {
                // Each cloud file becomes its own message. Refresh and analytics run only once all
                // succeed; any error skips both.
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

    override fun sendFileMessage(file: NormalFile) {
        getCreateUploadFileSingle(teamIndex, file)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { result ->
                    when (result) {
                        is FileSendingMessageResult.Success -> {
                            result.sendingMessage.let {
                                // Progress starts at 0 for this sendingId before the refresh, so
                                // the new row has a value to show.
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

    override fun sendFileMessage(files: List<NormalFile>) {
        // Only the first file creates the sending message, and every file is uploaded under it; an
        // empty list throws IndexOutOfBoundsException here.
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

    private fun uploadFile(sendingMessage: RoomComponent.SendingMessage) {
        // Nothing is uploaded when the sending message has no file.
        sendingMessage.file?.run {
            getUploadFileSingle(sendingMessage, this)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { fileUploadResult ->
                        fileUploadResult.run {
                            // Every result is handled first; the DRM notice follows only on
                            // success when the returned fileInfo is non-null and NOT_APPLIED.
                            handleFileUploadResult(this)
                            if (this is FileUploadResult.Success) {
                                fileInfo.run {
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
                    // The upload is kept per sendingId in fileDisposableMap rather than in
                    // disposables, so each upload is reachable by its message.
                    fileDisposableMap.put(sendingMessage.sendingId, this)
                }
        }
    }

}
