/*
 * Validates a note draft, builds a PostNote.Param from it and runs the PostNote use case,
 * reporting progress through viewStateData, success through the single-shot receiverActionData
 * event and failures through errorData. The public new, resend, reply and forward entry points
 * differ only in the PostNote.PostType they pass to the private requestPostNote. A failed check
 * posts an error and returns before any request starts. Otherwise the Rx single is subscribed and
 * its disposable is handed to the base class's compose. mapError refines the base mapping only
 * when the base yields UnKnown, and onInvalidUsers turns a server list of invalid ids into one of
 * two actions.
 */
package com.peltavex.teamup.ui.note.post

import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.api.retrofit.CloudSizeLimitExceededException
import com.peltavex.teamup.api.retrofit.FileTooLargeException
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.error.PrivacyError
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.domain.note.PostNote
import com.peltavex.teamup.domain.vote.VoteError
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.post.editor.TeamUpPostEditor
import com.peltavex.teamup.ui.select.user.AttachedUser
import com.peltavex.teamup.util.CloudSizeLimitExceeded
import com.peltavex.teamup.util.InvalidUserException
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.TooManyUserException
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException

class NotePostAndroidViewModel(private val postNote: PostNote) : NoteBaseAndroidViewModel() {
    // @formatter:off
    /**
     * [viewStateData] 에 마지막으로 쓴 View 상태
     */
    var viewState = NotePostState()
    /**
     * View 의 상태를 나타내는 [MutableLiveData]
     */
    val viewStateData = MutableLiveData(viewState)
    /**
     * [viewStateData]를 쓰기 위한 private 함수
     */
    private fun post(state: NotePostState) {
        // viewState is assigned before the LiveData so that an observer reading viewState during
        // dispatch sees the state being posted; LiveData's value setter must be called on the main
        // thread.
        viewState = state
        viewStateData.value = viewState
    }
    // @formatter:on

    /**
     * Action 을 지시하는 [SingleLiveEvent]
     */
    // @formatter:off
    val receiverActionData = SingleLiveEvent<NotePostAction>()
    // @formatter:on

    /**
     * [emptyTitle] empty title check value
     */
    var emptyTitle: Boolean = false
    /**
     * [ignoreDrmCheck] drm ignore defense check value
     */
    var ignoreDrmCheck: Boolean = false

    /**
     * 예약 전송 시간 LiveData 타임 value,  null 이면 미예약전송
     */
    var noteReserveTime: MutableLiveData<Long?> = MutableLiveData()

    /**
     * Derived only from noteReserveTime; the reserveTime argument of the request methods is passed
     * on separately and does not change this.
     */
    val isReservation: Boolean
        get() = noteReserveTime.value != null

    /**
     * Error 를 받을 수 있는 [LiveData]
     */
    val errorData: MutableLiveData<NoteBaseError?> = MutableLiveData()

    /**
     * [errorData]를 쓰기 위한 private 함수
     */
    private fun post(error: NoteBaseError) {
        // Uses the LiveData value setter, so it must run on the main thread; validation errors are
        // posted synchronously from the caller's thread.
        errorData.value = error
    }

    /**
     * 새 쪽지 보내기
     */
    // @formatter:off
    fun requestPostNote(
            teamIndex: Long,
            content: TeamUpPostEditor.ContentResult,
            emptyContentStrAlternativeList: List<String>,
            title: String,
            users: List<AttachedUser>,
            ccs: List<AttachedUser>,
            cloudFiles: List<FileInfo>,
            uploadFiles: List<FileInfo>,
            reserveTime: Long?, // 예약전송시간 null -> 즉시전송 , 값이 있으면 미래 시간.
            preVote: PreVote?
    ) = requestPostNote(teamIndex, content, emptyContentStrAlternativeList, title, users, ccs, cloudFiles, uploadFiles,
            reserveTime, PostNote.PostType.New, preVote)
    // @formatter:on

    /**
     * 쪽지 재전송
     */
    // @formatter:off
    fun requestResend(
            teamIndex: Long,
            content: TeamUpPostEditor.ContentResult,
            emptyContentStrAlternativeList: List<String>,
            title: String,
            users: List<AttachedUser>,
            ccs: List<AttachedUser>,
            cloudFiles: List<FileInfo>,
            uploadFiles: List<FileInfo>,
            reserveTime: Long?, // 예약전송시간 null -> 즉시전송 , 값이 있으면 미래 시간.
            noteIndex: Long,
            preVote: PreVote?
    ) = requestPostNote(teamIndex, content, emptyContentStrAlternativeList, title, users, ccs, cloudFiles, uploadFiles,
            reserveTime, PostNote.PostType.Resend(noteIndex), preVote)
    // @formatter:on

    /**
     * 쪽지 답장
     */
    // @formatter:off
    fun requestReply(
            teamIndex: Long,
            content: TeamUpPostEditor.ContentResult,
            emptyContentStrAlternativeList: List<String>,
            title: String,
            users: List<AttachedUser>,
            ccs: List<AttachedUser>,
            cloudFiles: List<FileInfo>,
            uploadFiles: List<FileInfo>,
            reserveTime: Long?, // 예약전송시간 null -> 즉시전송 , 값이 있으면 미래 시간.
            noteIndex: Long,
            preVote: PreVote?
    ) = requestPostNote(teamIndex, content, emptyContentStrAlternativeList, title, users, ccs, cloudFiles, uploadFiles,
            reserveTime, PostNote.PostType.Reply(noteIndex), preVote)
    // @formatter:on

    /**
     * 쪽지 전달
     */
    // @formatter:off
    fun requestForward(
            teamIndex: Long,
            content: TeamUpPostEditor.ContentResult,
            emptyContentStrAlternativeList: List<String>,
            title: String,
            users: List<AttachedUser>,
            ccs: List<AttachedUser>,
            cloudFiles: List<FileInfo>,
            uploadFiles: List<FileInfo>,
            reserveTime: Long?, // 예약전송시간 null -> 즉시전송 , 값이 있으면 미래 시간.
            noteIndex: Long,
            preVote: PreVote?
    ) = requestPostNote(teamIndex, content, emptyContentStrAlternativeList, title, users, ccs, cloudFiles, uploadFiles,
            reserveTime, PostNote.PostType.Forward(noteIndex), preVote)
    // @formatter:on

    private fun requestPostNote(
        teamIndex: Long,
        content: TeamUpPostEditor.ContentResult,
        emptyContentStrAlternativeList: List<String>,
        title: String,
        users: List<AttachedUser>,
        ccs: List<AttachedUser>,
        cloudFiles: List<FileInfo>,
        uploadFiles: List<FileInfo>,
        reserveTime: Long?, // 예약전송시간 null -> 즉시전송 , 값이 있으면 미래 시간.
        mode: PostNote.PostType,
        preVote: PreVote? = null
    ) {

        // The trimmed title is used both for the empty check and as the title sent, so a title of
        // only spaces yields NoTitle.
        val trimmedTitle = title.trim()

        // The checks run in a fixed order (deleted cloud file, no receivers, no title, no
        // content), and only the first one that fails is posted. CCs are never checked, so an
        // empty CC list is allowed.
        if (cloudFiles.any { it.isDeleted }) {
            post(NotePostError.DeletedFileExist)
            return
        }
        if (users.isEmpty()) {
            post(NotePostError.NoTargetUsers)
            return
        }
        if (trimmedTitle.isEmpty()) {
            post(NotePostError.NoTitle)
            return
        }
        // Empty editor text falls back to the alternatives joined without a separator, e.g. ""
        // with ["a", "b"] gives "ab". The result is not trimmed, so whitespace-only content passes
        // and only a fully empty string gives NoContent.
        val bindContent = content.str.ifEmpty { emptyContentStrAlternativeList.joinToString("") }
        if (bindContent.isEmpty()) {
            post(NotePostError.NoContent)
            return
        }

        val noteUsers = users.map { user -> PostNote.NoteUser(user.id, user.name) }
        val noteCcs = ccs.map { cc -> PostNote.NoteCc(cc.id, cc.name) }
        val hasMarkup = content.hasMarkup
        val userTags = content.userTags
        val feedTags = content.feedTags
        // Each file to upload is reduced to its local path and MIME type; cloud files are passed
        // through unchanged.
        val uploadings =
                uploadFiles.map { file -> PostNote.Uploading(file.uploadFilePath, file.uploadFileMimeType) }

        // Arguments are positional, so their order must match the PostNote.Param constructor
        // exactly.
        val param = PostNote.Param(
                teamIndex,
                noteUsers,
                noteCcs,
                hasMarkup,
                trimmedTitle,
                bindContent,
                userTags,
                feedTags,
                cloudFiles,
                uploadings,
                preVote,
                reserveTime,
                true,
                mode
        )
        // LOADING is posted when the single is subscribed and FAILURE with the throwable on error,
        // each copied from the current viewState so other fields are kept; success leaves
        // loadingState as it is here.
        val single =
            postNote.execute(param)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe { post(viewState.copy(loadingState = LoadingState.LOADING)) }
                .doOnError { post(viewState.copy(loadingState = LoadingState.FAILURE(it))) }

        // An error is reported twice: as the FAILURE view state from doOnError, then as the mapped
        // error on errorData. Success emits NotePostComplete carrying result.metaList.
        val disposable = single.subscribeBy(
            onError = { error ->
                post(mapError(error))
            },
            onSuccess = { result ->
                receiverActionData.value = NotePostAction.NotePostComplete(result.metaList)
            }
        )

        compose(disposable)
    }

    fun onInvalidUsers(invalids: List<Long>, originalReceivers: List<Long>) {
        // List subtraction drops every occurrence of each invalid id. For example, receivers [1,
        // 2, 3] with invalids [2] leave [1, 3], giving InvalidUserData([2]). Invalids [1, 2, 3]
        // leave nothing, giving EmptyValidReceiver, as does an empty receiver list.
        val isEmptyValidReceiver = (originalReceivers - invalids).isEmpty()
        if (isEmptyValidReceiver) {
            receiverActionData.value = NotePostAction.EmptyValidReceiver
        } else {
            receiverActionData.value = NotePostAction.InvalidUserData(invalids)
        }
    }

    override fun mapError(t: Throwable): NoteBaseError {
        val defaultError = super.mapError(t)

        // Any specific base mapping wins, so the cases below apply only to throwables the base
        // class maps to UnKnown.
        if (defaultError != NoteBaseError.UnKnown) return defaultError

        // Both cloud-size exception types map to CloudFileSize. Only VoteEndTimeError gets its own
        // vote error; every other VoteError becomes the generic one.
        return when (t) {
            is TooManyUserException -> NotePostError.TooManyTargetUsers(t.maxUserCount)
            is CloudSizeLimitExceeded,
            is CloudSizeLimitExceededException -> NotePostError.CloudFileSize
            is FileTooLargeException -> NotePostError.FileToLarge(t.limitSize)
            is InvalidUserException -> NotePostError.InvalidUsers(t.invalidUsers)
            is VoteError -> when (t) {
                is VoteError.VoteEndTimeError -> NotePostError.VoteEndTimeError
                else -> NotePostError.VoteError
            }
            is PrivacyError -> NotePostError.PrivacyError
            is HttpException -> {
                // HTTP 413 is Payload Too Large, reported as TooManyContent; any other HTTP code
                // keeps the base UnKnown.
                if (t.code() == 413) NotePostError.TooManyContent else defaultError
            }
            else -> defaultError
        }
    }
}
