package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.api.retrofit.request.PostReactionEmojiRequestBody
import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.file.NormalFile
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.domain.model.ChatReadCounts
import com.peltavex.teamup.ui.chat.interceptor.InterceptedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.FileViewModel
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ChatPresenter : ChatContract.Presenter {

    //클래스 변수들
    private var isMyChatRoom: Boolean = false

    private lateinit var chatRepository: ChatRepository
    private lateinit var sendingChatRepository: SendingRepository

    /**
     * Assigned elsewhere. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var chatViewModels: List<ChatViewModel>

    private var sendInitBot = false

    private val disposables = CompositeDisposable()

    override fun retryFailedChat(sendingId: Long, fileFailedViewModel: FileFailedViewModel) {
        retryFailedChat(sendingId, fileFailedViewModel.file)
    }

    override fun retryFailedChat(sendingId: Long, fileFailedViewModel: MediaFileFailedViewModel) {
        retryFailedChat(sendingId, fileFailedViewModel.file)
    }

    override fun retryFailedVoteChat(sendingId: Long) {
        // The read runs inside fromCallable, so it happens on the IO scheduler applied below
        // rather than on the caller's thread.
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
     * Deletes the failed record first. The refresh and the new vote send happen only after the
     * delete completes.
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
     * Removes the failed local record before resending so the retry does not show up next to the
     * old failed entry.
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

    override fun removeFailedChat(sendingId: Long) {
        val completable = sendingChatRepository.deleteLocalSendingMessage(sendingId)

        completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = { refreshMessages(false) }
            )
    }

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

    override fun sendChatEmoji(msgSeq: Long, reactionEmojiRequestBody: PostReactionEmojiRequestBody) {
        val completable = chatRepository.sendReactionEmoji(msgSeq, reactionEmojiRequestBody)
        completable.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onComplete = { refreshMessages() }
            )
    }

    override fun sendEmrMessage(chatContent: String, emrButtonName: String, emrButtonUri: String) {
        val single = sendingChatRepository.createEmrMessage(chatContent, emrButtonName, emrButtonUri)

        single.compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(onSuccess = {
                refreshMessagesAndScrollLast()
                sendMessage(it)
            })
    }

    private fun sendButtonResponseMessage(buttonId: String, responseText: String) {
        val single = sendingChatRepository.createButtonClickedMessage(buttonId, responseText)
        single.compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(onSuccess = {
                refreshMessagesAndScrollLast()
                sendMessage(it)
            })
    }

    /**
     * In the user's own room every count is blanked. Otherwise each count is looked up by the
     * message's index. Types not listed keep their current count.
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
     * Mutates the given instances in place through apply and returns the same objects. Outside the
     * user's own room the list is returned untouched.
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
     * Only remote messages count, so a list holding only other view models still counts as empty.
     */
    private fun hasNoMessage(): Boolean {
        return chatViewModels.none { it is RemoteMessageViewModel }
    }

    /**
     * Returns null when no remote message is loaded. The same holds for firstCompletedMessage.
     */
    private fun lastCompletedMessage(): RemoteMessageViewModel? {
        return chatViewModels.lastOrNull { it is RemoteMessageViewModel } as? RemoteMessageViewModel
    }

    private fun firstCompletedMessage(): RemoteMessageViewModel? {
        return chatViewModels.firstOrNull { it is RemoteMessageViewModel } as? RemoteMessageViewModel
    }

    /**
     * Only delivered file items are collected. Failed file view models are not included.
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
     * The server deletes by message index. Deleting for everyone goes through onChatRetrieved with
     * that index, while a local delete only refreshes. Either way, the vote dialog is shown
     * afterwards for vote messages.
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

}
