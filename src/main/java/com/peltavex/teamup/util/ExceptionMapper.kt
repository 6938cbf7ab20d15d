package com.peltavex.teamup.util

import com.peltavex.teamup.data.model.error.InvalidUserError
import com.peltavex.teamup.data.model.error.MaxUserError
import com.peltavex.teamup.data.model.error.OTPRequireError
import com.peltavex.teamup.domain.FeedError
import com.peltavex.teamup.domain.vote.VoteError
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * These markers are matched as substrings of the raw error body, not as parsed fields.
 */
private const val sizeErrorMessage = "size_limit_exceeded"
private const val userSizeExceedMessage = "max_usercount"

/**
 * [Single] 스트림에 사용하는 네트워크 에러 매퍼.
 * priorHandler 가 null 이 아닌 에러를 돌려주면 그 에러를, 아니면 [mapDomain] 결과를 내보낸다.
 */
fun <T> Single<T>.mapNetworkErrors(priorHandler: (Throwable) -> Throwable? = { null }) = onErrorResumeNext {
    Single.error(priorHandler(it) ?: it.mapDomain())
}

/**
 * 위 [mapNetworkErrors] 가 [Single] 용이라면, [Completable] 용이다.
 * [Completable] : 어떤 값이 있어서 그걸 받아서 처리하는 게 아니라 존재 자체를 다른 스레드 등 어디선가 처리되야 하는 경우 사용하던가,
 * 아니면 뭔가의 값을 요청해서 받아오는 게 아니고 그 결과가 '성공했냐 안했냐' 정도로 알고싶은 경우 사용.
 */
fun Completable.mapNetworkErrors() = onErrorResumeNext {
    Completable.error(it.mapDomain())
}

/**
 * [retrofit2.HttpException]가 아닌 제대로 파싱된 에러를 리턴하는 함수다.
 * 해당하는 에러가 없으면 원래 에러를 그대로 리턴한다.
 */
internal fun Throwable.mapDomain(): Throwable {
    // Errors that are not HttpException pass through unchanged.
    if (this is HttpException) {
        // The body is read once here and shared by every branch. A missing body becomes "", which
        // matches no marker.
        val errorJson = this.response()?.errorBody()?.string() ?: ""
        // Status codes not listed here fall through and return the original exception.
        when (this.code()) {
            // Bad Request, 그러나, 개별 오류 설명이 있으면 그제서야 파싱을 시작한다.
            400 -> return decideVoteError(this, errorJson) ?: BadRequestException(this, errorJson)
            // Unauthorized, OTP 인증에 의한 오류라면 이를 리턴한다.
            401 -> return decideUnAuthorized(this, errorJson)
            // 최대 사용자 수 초과에 의한 오류라면 최대 사용자 수를 담아 리턴한다.
            413 -> return decideRequestTooLong(this, errorJson)
            // 권한 없음. 용량 초과라면 클라우드 용량 초과 오류를, 그 외에는 유효하지 않은 사용자 목록을 담은 오류를 리턴한다.
            403 -> {
                // Every 403 without the size marker is treated as an invalid-user error.
                when {
                    errorJson.contains(sizeErrorMessage) -> return CloudSizeLimitExceeded(this)
                    else -> return InvalidUserException(this, JsonParser.parse(errorJson, InvalidUserError::class.java).invalidUsers)
                }
            }
            // 태그 권한 오류라면 이를 리턴한다.
            406 -> return decideFeedError(this, errorJson) ?: this
        }
    }
    // 디폴트
    return this
}

private fun decideRequestTooLong(e: HttpException, errorJson: String): Throwable {
    return when {
        // Only a body with max_usercount is converted; any other 413 keeps the original exception.
        errorJson.contains(userSizeExceedMessage) -> TooManyUserException(e, JsonParser.parse(errorJson, MaxUserError::class.java).maxUserCount)
        else -> e
    }
}

private fun decideUnAuthorized(e: HttpException, errorJson: String): Throwable {
    return when {
        errorJson.contains("otp_required") -> {
            val adapter = MoshiGen.createDefault().adapter(OTPRequireError::class.java)
            // runCatching also catches the NullPointerException from !!, so a body that fails to
            // parse or parses to null falls back to e.
            runCatching { OTPRequiredException(e, adapter.fromJson(errorJson)!!) }
                .getOrNull() ?: e
        }
        else -> e
    }
}

/**
 * 400 응답의 오류 코드에 해당하는 투표 오류를 리턴한다. 해당하는 코드가 없으면 null.
 */
private fun decideVoteError(e: HttpException, errorJson: String): Throwable? {
    // Matching is by substring and the first match wins. A body that contains several of these
    // codes, or the digits elsewhere in its text, takes the earliest branch.
    return when {
        errorJson.contains("1001") -> VoteError.VoteInsertError(e)
        errorJson.contains("1002") -> VoteError.VoteSenderInsertError(e)
        errorJson.contains("1003") -> VoteError.VoteOptionInsertError(e)
        errorJson.contains("1004") -> VoteError.VoteOptionEtcError(e)
        errorJson.contains("1005") -> VoteError.VoteFileInsertError(e)
        errorJson.contains("1006") -> VoteError.VoteItemInsertError(e)
        errorJson.contains("1007") -> VoteError.VoteUserInsertError(e)
        errorJson.contains("1008") -> VoteError.VoteMatchingInsertError(e)
        errorJson.contains("1009") -> VoteError.VoteNotFoundError(e)
        errorJson.contains("1010") -> VoteError.VoteUpdateError(e)
        errorJson.contains("1011") -> VoteError.VoteNotPermissionError(e)
        errorJson.contains("1012") -> VoteError.VoteDeleteError(e)
        errorJson.contains("1013") -> VoteError.VoteDeleteMatchingError(e)
        errorJson.contains("1014") -> VoteError.VoteAlreadyEndError(e)
        errorJson.contains("1015") -> VoteError.VoteNotPermissionForAddItemError(e)
        errorJson.contains("1016") -> VoteError.VoteAlreadyEndError(e)
        errorJson.contains("1017") -> VoteError.VoteNotMultiChoiceError(e)
        errorJson.contains("1018") -> VoteError.VotePickError(e)
        errorJson.contains("1019") -> VoteError.VoteEndTimeError(e)
        else -> null
    }
}

/**
 * Only 1812 is recognised. The null result lets the 406 branch return the original exception.
 */
private fun decideFeedError(e: HttpException, errorJson: String) = when {
    errorJson.contains("1812") -> FeedError.UnauthorizedTag(e)
    else -> null
}
