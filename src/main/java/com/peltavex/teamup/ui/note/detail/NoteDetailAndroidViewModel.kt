/*
 * Loads one note's detail, selected by an index read from saved state, and turns the user's
 * choices (reply, forward, resend, retrieve, delete, save or share an attachment) into one-shot
 * actions, view states and errors that the screen observes through LiveData. Each Rx chain runs on
 * IO and delivers on the main thread, posts LOADING when subscribed and FAILURE on error, and is
 * handed to the base class through compose. The detail, state and menu-visibility values are held
 * here, and what their update methods return is posted. Menu visibility is cached so that
 * requestMenuVisibilityData can send it again later.
 */
package com.peltavex.teamup.ui.note.detail

import androidx.hilt.Assisted
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.domain.cloud.CopyFileToCloud
import com.peltavex.teamup.domain.model.note.NoteContentType
import com.peltavex.teamup.domain.model.note.SentStatus
import com.peltavex.teamup.domain.note.DeleteNote
import com.peltavex.teamup.domain.note.GetNoteDetail
import com.peltavex.teamup.domain.note.RetrieveNote
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.util.CloudSizeLimitExceeded
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.convertHtml

import io.reactivex.rxkotlin.subscribeBy

/**
 * [NOTE] Detail ViewModel
 */
class NoteDetailAndroidViewModel(
    private val getNoteDetail: GetNoteDetail,
    private val deleteNote: DeleteNote,
    private val retrieveNote: RetrieveNote,
    private val copyFileToCloud: CopyFileToCloud,
    private val estDatabase: EstDatabase,
    @Assisted private val savedStateHandle: SavedStateHandle
): NoteBaseAndroidViewModel() {

    /**
     * The `!!` makes construction throw if the saved state has no "noteDetailArg".
     */
    private val noteIndex: Long = savedStateHandle.get<NoteDetailArg>("noteDetailArg")!!.noteIndex

    /**
     * This val and state below are never reassigned; each post is built from them through their
     * update methods.
     */
    val data: NoteDetailData = NoteDetailData.makeDefaultDetail()
    val dataData: MutableLiveData<NoteDetailData> = MutableLiveData()

    val state: NoteDetailViewState = NoteDetailViewState(LoadingState.IDLE, false, false)
    val stateData = MutableLiveData(state)

    /**
     * Until the first detail arrives, the menu assumes an inbox note with no reservation and no
     * vote.
     */
    private var menuVisibility: MenuVisibility = MenuVisibility(NoteBox.INBOX, reserved = false, voteAttached = false)
    val menuVisibilityData = MutableLiveData<MenuVisibility>()

    val actionData: SingleLiveEvent<NoteDetailAction> = SingleLiveEvent()
    val errorData: SingleLiveEvent<NoteBaseError> = SingleLiveEvent()

    /**
     * Loading starts as soon as the view model is created. The LiveData fields keep their latest
     * value, so observers that attach later still see the result.
     */
    init {
        loadDetail()
    }

    /**
     * Reply, forward and resend look up the team by the loaded note's teamIndex. Before loading
     * finishes, they use the default detail's values.
     */
    fun onReplyAll() {
        actionData.value = NoteDetailAction.ReplyAll(
            teamInfo = estDatabase.getTeam(data.noteDetail.teamIndex),
            noteIndex = data.noteDetail.noteIndex
        )
    }

    fun onReply() {
        actionData.value = NoteDetailAction.Reply(
            teamInfo = estDatabase.getTeam(data.noteDetail.teamIndex),
            noteIndex = data.noteDetail.noteIndex
        )
    }

    fun onForward() {
        actionData.value = NoteDetailAction.Forward(
            teamInfo = estDatabase.getTeam(data.noteDetail.teamIndex),
            noteIndex = data.noteDetail.noteIndex
        )
    }

    fun onResend() {
        actionData.value = NoteDetailAction.Resend(
            teamInfo = estDatabase.getTeam(data.noteDetail.teamIndex),
            noteIndex = data.noteDetail.noteIndex
        )
    }

    fun onRetrieveNote() {
        // A note can be retrieved while at least one recipient has neither read nor retrieved it
        val hasRetrievableReceivedUser = data.noteDetail.receivedUsers.any { user ->
            user.readTime < 0 && user.retrieveTime < 0
        }

        // Cc users are checked only when no direct recipient qualifies. For example, if every
        // recipient has read the note but one cc user has readTime -1 and retrieveTime -1,
        // Retrieve is still emitted.
        if (!hasRetrievableReceivedUser) {
            val hasRetrievableCcUser = data.noteDetail.ccUsers.any { user ->
                user.readTime < 0 && user.retrieveTime < 0
            }

            if (!hasRetrievableCcUser) {
                actionData.value = NoteDetailAction.CannotRetrieve
                return
            }
        }

        actionData.value = NoteDetailAction.Retrieve
    }

    /**
     * Nothing is deleted here; this only emits an action, and the deletion itself runs in
     * deleteNote.
     */
    fun onDeleteNote() {
        actionData.value = if (data.noteDetail.vote != null) {
            NoteDetailAction.DeleteNoteWithVote
        } else {
            NoteDetailAction.DeleteNote
        }
    }

    /**
     * Cancelling a reservation deletes the note at once, with no intermediate action.
     */
    fun onCancelReserve() {
        deleteNote()
    }

    /**
     * A full reload also rebuilds menu visibility and emits NoteReadSuccess again.
     */
    fun onVoteStatusChanged() {
        loadDetail()
    }

    private fun loadDetail() {
        val loadNoteDetail = getNoteDetail.execute(GetNoteDetail.Param(noteIndex))
                .map {
                    // Content of any type other than NORMAL is passed through convertHtml; NORMAL
                    // content is kept as it is.
                    if (it.contentType != NoteContentType.NORMAL) {
                        it.copy(content = it.content.convertHtml())
                    } else {
                        it
                    }
                }
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .doOnSubscribe { post(state.updateLoading(LoadingState.LOADING)) }
                .doOnError { post(state.updateLoading(LoadingState.FAILURE(it))) }

        // onNext posts COMPLETE before the detail and then refreshes the menu from noteBox,
        // RESERVE status and vote presence. NoteReadSuccess is emitted only when the stream
        // completes without error.
        val disposable = loadNoteDetail.subscribeBy(
                onError = {
                    post(mapError(it))
                },
                onComplete = {
                    actionData.value =
                        NoteDetailAction.NoteReadSuccess(
                            noteIndex
                        )
                },
                onNext = {
                    post(state.updateLoading(LoadingState.COMPLETE))
                    post(data.updateNoteDetail(it).updateInitialized(true))
                    menuVisibility = MenuVisibility(
                            it.noteBox,
                            it.status == SentStatus.RESERVE,
                            it.vote != null
                    )
                    menuVisibilityData.value = menuVisibility
                }
        )

        compose(disposable)
    }

    /**
     * On success, the state is posted with the delete flag and whether the note had a vote.
     * NoteRemoveSuccess then carries the note index and its team index.
     */
    fun deleteNote() {
        val deleteNoteSingle = deleteNote.execute(DeleteNote.Param(noteIndex))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe { post(state.updateLoading(LoadingState.LOADING)) }
                .doOnError { post(state.updateLoading(LoadingState.FAILURE(it))) }
        val disposable = deleteNoteSingle.subscribeBy(
                onError = {
                    post(mapError(it))
                },
                onComplete = {
                    val isVoted = data.noteDetail.vote?.let {
                        // The let/run pair comes down to `vote != null`.
                        true
                    } ?: run {
                        false
                    }

                    post(state.updateLoading(LoadingState.COMPLETE).updateDelete(true, isVoted))
                    actionData.value =
                        NoteDetailAction.NoteRemoveSuccess(
                            noteIndex,
                            data.noteDetail.teamIndex
                        )
                }
        )

        compose(disposable)
    }

    /**
     * After a successful retrieve, the detail is not reloaded; only COMPLETE and RetrieveComplete
     * are posted.
     */
    fun retrieveNote() {
        val retrieveNoteSingle = retrieveNote.execute(RetrieveNote.Param(noteIndex))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe { post(state.updateLoading(LoadingState.LOADING)) }
                .doOnError { post(state.updateLoading(LoadingState.FAILURE(it))) }

        val disposable = retrieveNoteSingle.subscribeBy(
                onError = {
                    post(mapError(it))
                },
                onComplete = {
                    post(state.updateLoading(LoadingState.COMPLETE))

                    actionData.value =
                        NoteDetailAction.RetrieveComplete
                }
        )

        compose(disposable)
    }

    fun requestMenuVisibilityData() {
        menuVisibilityData.value = menuVisibility
    }

    fun uploadToMyStorage(fileInfo: FileInfo) {
        uploadToMyStorageActually(fileInfo, false)
    }

    fun uploadToMyStorageAndShare(fileInfo: FileInfo) {
        uploadToMyStorageActually(fileInfo, true)
    }

    private fun uploadToMyStorageActually(fileInfo: FileInfo, share: Boolean) {
        // Only noteFiles is filled in, with one entry for this note holding the single file. The
        // team comes from fileInfo.team rather than from the loaded detail.
        val params = CopyFileTo.Params(
                teamIndex = fileInfo.team,

                feedFiles = null,

                roomFiles = null,

                noteFiles = listOf(
                        CopyFileTo.NoteFileParam(
                                noteIndex = noteIndex,
                                files = listOf(fileInfo)
                        )
                )
        )

        val uploadToMyStorageSingle = copyFileToCloud.execute(params)
                .map { it.files }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe { post(state.updateLoading(LoadingState.LOADING)) }
                .doOnError { post(state.updateLoading(LoadingState.FAILURE(it))) }
        val disposable = uploadToMyStorageSingle.subscribeBy(
                onError = {
                    mapFileCopyError(it, share)?.let { error -> post(error) } ?: post(mapError(it))
                },
                onSuccess = {
                    post(state.updateLoading(LoadingState.COMPLETE))

                    if (it.isNotEmpty()) {
                        // If the copy returns an empty list, no action is emitted. Otherwise only
                        // the first copied file is used, and its id is passed as the first
                        // argument of fileInfo.copy for sharing.
                        val newFile = it.first()

                        if (share) {
                            actionData.value =
                                    NoteDetailAction.FileShare(
                                            fileInfo.copy(
                                                    newFile.id
                                            )
                                    )
                        } else {
                            actionData.value = NoteDetailAction.FileSaved
                        }
                    }
                }
        )

        compose(disposable)
    }

    private fun mapFileCopyError(t: Throwable, share: Boolean): NoteDetailError.NoteFileCopyError? {
        return when (t) {
            is CloudSizeLimitExceeded -> {
                NoteDetailError.NoteFileCopyError(
                        if (share) {
                            CopyFileTo.CopyError.NOT_ENOUGH_SIZE_TO_FORWARD
                        } else {
                            CopyFileTo.CopyError.NOT_ENOUGH_SIZE_TO_SAVE
                        }
                )
            }
            else -> null
        }
    }

    override fun mapError(t: Throwable): NoteBaseError {
        val result = super.mapError(t)

        // The base class's mapping wins. Only when it yields UnKnown is a DeletedNoteException
        // turned into DeletedNote.
        if (result != NoteBaseError.UnKnown) {
            return result
        }

        return when (t) {
            is GetNoteDetail.DeletedNoteException -> NoteDetailError.DeletedNote
            else -> NoteBaseError.UnKnown
        }
    }

    /**
     * The three post overloads choose their LiveData by argument type. Each uses setValue, so it
     * must be called on the main thread, which the schedulers above ensure for the Rx callbacks.
     */
    private fun post(viewState: NoteDetailViewState) {
        stateData.value = viewState
    }

    private fun post(error: NoteBaseError) {
        errorData.value = error
    }

    private fun post(noteData: NoteDetailData) {
        dataData.value = noteData
    }
}
