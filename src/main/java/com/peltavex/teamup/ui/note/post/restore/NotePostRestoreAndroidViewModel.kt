/*
 * Builds the starting state of the note compose screen from the NotePostArg held in
 * SavedStateHandle, and the init block starts the work while the view model is being constructed.
 * Selected people are posted at once. Forward, reply, reply-all and resend instead load the
 * original note and a prepared body, then reshape receivers, cc and files for that mode. Each
 * result reaches dataData as one updated NotePostRestoreData, loading goes through stateData and
 * failures go to errorData as NotePostError.RestoreError.
 */
package com.peltavex.teamup.ui.note.post.restore

import androidx.hilt.Assisted
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.domain.model.note.NoteDetail
import com.peltavex.teamup.domain.model.note.NoteDetailReceiveUser
import com.peltavex.teamup.domain.note.GetNoteDetail
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.post.NotePostArg
import com.peltavex.teamup.ui.note.post.NotePostError
import com.peltavex.teamup.ui.note.post.PostForward
import com.peltavex.teamup.ui.note.post.PostReply
import com.peltavex.teamup.ui.note.post.PostReplyAll
import com.peltavex.teamup.ui.note.post.PostResend
import com.peltavex.teamup.ui.note.post.PostSelected
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

/**
 * [NotePostRestoreAndroidViewModel] 는 사람을 초대하는 곳에서 돌아옴, 전달/답장/전체답장/재전송으로 돌아옴에 대해
 * 책임진다. 최초 시작 및 돌아옴의 형태를 외부에 넘겨주는 역할을 한다. 끌려온 메일의 본문을 준비하는 역할을 한다.
 * @see [RestoreMode]
 */
class NotePostRestoreAndroidViewModel(
    private val getNoteDetail: GetNoteDetail,
    private val contentRestoreHelper: NoteContentRestoreHelper,
    @Assisted private val savedStateHandle: SavedStateHandle,
    myProfileRepository: MyProfileRepository,
) : NoteBaseAndroidViewModel() {


    /**
     * Read once and synchronously at construction; reply and reply-all compare receiver and cc
     * user ids against it to leave the current user out.
     */
    private val myIndex = myProfileRepository.getMyIndexSync()

    /**
     * The !! makes construction throw if the "notePostMode" key is absent.
     */
    val args: NotePostArg = savedStateHandle["notePostMode"]!!

    /**
     * A single mutable instance: stateData is given this same object each time, with only its
     * loading field changed.
     */
    private val state = NotePostRestoreState()
    val stateData = MutableLiveData<NotePostRestoreState>()
    private val data = NotePostRestoreData()
    /**
     * Holds the initial data from the start, so an observer attached before any restore finishes
     * still gets a value.
     */
    val dataData = MutableLiveData<NotePostRestoreData>(data)
    val errorData = SingleLiveEvent<NoteBaseError>()

    init {
        // Any other NotePostArg leaves dataData at its initial value and starts no loading.
        when (args) {
            is PostForward -> onRestore(RestoreMode.Forward(args.noteIndex))
            is PostReply -> onRestore(RestoreMode.Reply(args.noteIndex))
            is PostReplyAll -> onRestore(RestoreMode.ReplyAll(args.noteIndex))
            is PostResend -> onRestore(RestoreMode.Resend(args.noteIndex))
            is PostSelected -> onRestore(RestoreMode.SelectedPeople(args.users))
            else -> {}
        }
    }

    private fun onRestore(mode: RestoreMode) {
        // None is accepted but does nothing; init never builds it.
        when (mode) {
            is RestoreMode.SelectedPeople -> restoreSelectedPeople(mode)
            is RestoreMode.Resend -> restoreResend(mode)
            is RestoreMode.Forward -> restoreForward(mode)
            is RestoreMode.Reply -> restoreReply(mode)
            is RestoreMode.ReplyAll -> restoreReplyAll(mode)
            RestoreMode.None -> Unit
        }
    }

    private fun restoreSelectedPeople(mode: RestoreMode.SelectedPeople) {
        // Needs no network call, so the value is set at once during construction without any
        // loading state.
        post(data.updateRestoreMode(mode).updateInviteReceiverData(
            NotePostInvitedReceiverData(mode.users)
        ))
    }

    private fun restoreResend(mode: RestoreMode.Resend) {
        // Resend keeps the note's receivers, cc and files as they are and uses the body without a
        // prefix.
        compose(getNoteDetailAndContentSingle(mode.noteIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    errorData.value = NotePostError.RestoreError
                },
                onSuccess = {
                    onRestoreNote(mode, it.first, it.second)
                }
            ))
    }

    private fun restoreForward(mode: RestoreMode.Forward) {
        // Forward clears receivers and cc but keeps the attached files, so they carry over into
        // the new note.
        compose(getNoteDetailAndPrefixContentSingle(mode.noteIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    errorData.value = NotePostError.RestoreError
                },
                onSuccess = { (note, content) ->
                    val newNote = note.copy(
                        receivedUsers = listOf(),
                        ccUsers = listOf(),
                    )
                    onRestoreNote(mode, newNote, content)
                }
            ))
    }

    /**
     * Reply addresses only the original sender, built with teamIndex and sentUser and -1L for the
     * last two fields. Cc and files are dropped.
     */
    private fun restoreReply(mode: RestoreMode.Reply) {
        compose(getNoteDetailAndPrefixContentSingle(mode.noteIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    errorData.value = NotePostError.RestoreError
                },
                onSuccess = { (note, content) ->
                    val newNote = note.copy(
                        receivedUsers = listOf(
                            NoteDetailReceiveUser(
                            note.teamIndex, note.sentUser, -1L, -1L
                        )),
                        ccUsers = listOf(),
                        files = listOf(),
                    )
                    onRestoreNote(mode, newNote, content)
                }
            ))
    }

    /**
     * Reply-all example: receivers [me, A], cc [me, B] and sender S become receivers [S, A] and cc
     * [B], with files cleared. S is placed first in onSuccess after the filtering in map.
     */
    private fun restoreReplyAll(mode: RestoreMode.ReplyAll) {
        compose(getNoteDetailAndPrefixContentSingle(mode.noteIndex)
            .zipWith(Single.fromCallable { myIndex })
            .map { (noteAndContent, myIndex) ->
                val (note, content) = noteAndContent
                // 나 자신은 받는 사람과 참조에서 제외
                val newReceivers = note.receivedUsers.filter { receiver ->
                    receiver.userInfo.id != myIndex
                }
                // onRestoreNote filters the current user out of cc again for reply modes, so this
                // second pass and that one give the same result.
                val newCcers = note.ccUsers.filter { cc ->
                    cc.userInfo.id != myIndex
                }
                note.copy(
                    receivedUsers = newReceivers, ccUsers = newCcers,
                ) to content
            }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    errorData.value = NotePostError.RestoreError
                },
                onSuccess = { (note, content) ->
                    val newReceivers = listOf(NoteDetailReceiveUser(
                        note.teamIndex, note.sentUser, -1L, -1L
                    ))+ note.receivedUsers
                    val newNote = note.copy(
                        receivedUsers = newReceivers,
                        files = listOf(),
                    )
                    onRestoreNote(mode, newNote, content)
                }
            ))
    }

    /**
     * Turns the adjusted note into user lists and files, then applies every update in one chain so
     * observers get a single combined value.
     */
    private fun onRestoreNote(
        mode: RestoreMode, noteDetail: NoteDetail, contentData: NoteRestoreContentData
    ) {
        val inviteReceiverData = NotePostInvitedReceiverData(
            noteDetail.receivedUsers
                .map { it.userInfo }
        )
        // Only Reply and ReplyAll drop the current user from cc. Forward and Resend pass cc
        // through unchanged, and Forward has already emptied it.
        val inviteCcData = if ((mode is RestoreMode.Reply || mode is RestoreMode.ReplyAll)) {
            NotePostInvitedCcData(
                noteDetail.ccUsers
                    .map { it.userInfo }
                    .filter { it.id != myIndex }
            )
        } else {
            NotePostInvitedCcData(
                noteDetail.ccUsers
                    .map { it.userInfo }
            )
        }
        // Forward and Resend keep the original attachments here. Reply and ReplyAll have already
        // set files to an empty list.
        val fileData = noteDetail.files
        post(
            data.updateRestoreMode(mode)
                .updateCloudFiles(fileData)
                .updateInviteReceiverData(inviteReceiverData)
                .updateInviteCcData(inviteCcData)
                .updateContentRestoreData(contentData)
        )

    }

    /**
     * firstOrError takes only the first emission of GetNoteDetail, and the stream fails if it
     * completes without one. insertContentPrefix then prepares the body, which is paired with the
     * note.
     */
    private fun getNoteDetailAndPrefixContentSingle(noteIndex: Long):
            Single<Pair<NoteDetail, NoteRestoreContentData>> =
        getNoteDetail
            .execute(GetNoteDetail.Param(noteIndex, true))
            .firstOrError()
            .flatMap { note ->
                contentRestoreHelper.insertContentPrefix(note)
                    .map { contentData ->
                        note to contentData
                    }
            }
            .doOnSubscribe {
                // postValue is used here because subscription may happen off the main thread.
                state.loading = LoadingState.LOADING
                stateData.postValue(state)
            }
            .doOnEvent { _, _ ->
                // Success or error sets IDLE; an error is also reported through errorData.
                state.loading = LoadingState.IDLE
                stateData.postValue(state)
            }

    /**
     * Same as the prefix variant, but the body comes from insertContentNothing. Only resend uses
     * it.
     */
    private fun getNoteDetailAndContentSingle(noteIndex: Long):
            Single<Pair<NoteDetail, NoteRestoreContentData>> =
        getNoteDetail
            .execute(GetNoteDetail.Param(noteIndex, true))
            .firstOrError()
            .flatMap { note ->
                contentRestoreHelper.insertContentNothing(note)
                    .map { contentData ->
                        note to contentData
                    }
            }
            .doOnSubscribe {
                state.loading = LoadingState.LOADING
                stateData.postValue(state)
            }
            .doOnEvent { _, _ ->
                state.loading = LoadingState.IDLE
                // Runs on success and on error alike, so loading never stays LOADING after the
                // Single ends.
                stateData.postValue(state)
            }

    private fun post(newData: NotePostRestoreData) {
        // Uses setValue, unlike stateData's postValue, so it must be called on the main thread.
        // The Rx callers reach it only after RxUtil's scheduler transformer.
        dataData.value = newData
    }
}
