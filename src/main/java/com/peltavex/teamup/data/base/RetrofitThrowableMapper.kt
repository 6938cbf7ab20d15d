package com.peltavex.teamup.data.base

import com.peltavex.teamup.data.schedule.ScheduleErrorMapper
import com.peltavex.teamup.data.todo.TodoErrorMapper
import com.peltavex.teamup.data.vote.VoteErrorMapper
import com.peltavex.teamup.util.MoshiGen

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.HttpException

fun <T: Any> Single<T>.mapThrowable(): Single<T> = onErrorResumeNext { Single.error(it.errorResponseToThrowable()) }

fun Completable.mapThrowable(): Completable =
    onErrorResumeNext {
        Completable.error(it.errorResponseToThrowable())
    }

fun <T: Any> Maybe<T>.mapThrowable(): Maybe<T> =
    onErrorResumeNext { throwable: Throwable ->
        Maybe.error(throwable.errorResponseToThrowable())
    }

fun <T: Any> Observable<T>.mapThrowable(): Observable<T> =
    onErrorResumeNext { it: Throwable ->
        Observable.error(it.errorResponseToThrowable())
    }

/**
 * Builds a fresh adapter per call; an absent or unparsable body is caught, printed and yields
 * null.
 */
private fun mapToErrorResponse(httpException: HttpException): ErrorResponse? {
    try {
        return ErrorResponseJsonAdapter(MoshiGen.createDefault()).fromJson((httpException.response()?.errorBody()?.string() ?: ""))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

internal fun Throwable.errorResponseToThrowable(): Throwable {
    if (this is HttpException) {
        mapToErrorResponse(this)?.let { errorBase ->
            (when (errorBase.errorCode) {
                in VoteErrorMapper.getErrorCodeRange() -> VoteErrorMapper.map(this, errorBase)
                in TodoErrorMapper.getErrorCodeRange() -> TodoErrorMapper.map(this, errorBase)
                in ScheduleErrorMapper.getErrorCodeRange() -> ScheduleErrorMapper.map(this, errorBase)
                else -> null
            })?.let {
                return it
            }
        }
    }

    return this
}
