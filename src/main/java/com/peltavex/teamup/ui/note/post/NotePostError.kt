package com.peltavex.teamup.ui.note.post

import com.peltavex.teamup.ui.note.NoteBaseError

/**
 * Errors added for posting a note. The objects carry no data, and the classes carry a limit or
 * user ids for display. RestoreError, InviteReceiverError and InviteCcError are never produced by
 * NotePostAndroidViewModel.
 */
sealed class NotePostError : NoteBaseError() {
    /**
     * 복원 불가 오류
     * */
    object RestoreError : NotePostError()

    /**
     * 수신자 초대 불가
     * */
    object InviteReceiverError : NotePostError()

    /**
     *  참조자 초대 불가
     * */
    object InviteCcError : NotePostError()

    /**
     * 수신자가 아무도 없음
     */
    object NoTargetUsers : NotePostError()

    /**
     * 수신자가 너무 많음
     */
    class TooManyTargetUsers(val maxCount: Int) : NotePostError()

    /**
     * 제목이 없음
     */
    object NoTitle : NotePostError()

    /**
     * 유효하지 않은 수신자가 포함됨
     */
    class InvalidUsers(val invalids: List<Long>) : NotePostError()

    /**
     * 내용이 없음
     */
    object NoContent : NotePostError()

    /**
     * 삭제된 파일이 대상으로 포함됨
     */
    object DeletedFileExist : NotePostError()

    /**
     * 내용이 너무 많음, 413 Response
     */
    object TooManyContent : NotePostError()

    /**
     * Cloud 파일 크기 제한 오류
     */
    object CloudFileSize : NotePostError()

    /**
     * 투표 에러
     */
    object VoteError : NotePostError()

    /**
     * 투표 마감일 설정 에러
     */
    object VoteEndTimeError : NotePostError()

    /**
     * 파일 크기 제한 초과
     */
    class FileToLarge(val maxFileSize: Long) : NotePostError()

    /**
     * Privacy 관련 오류
     */
    object PrivacyError : NotePostError()
}
