/*
 * Turns a vote-related server error code into a VoteError subtype, and each subtype keeps the
 * original HttpException as its throwable. getErrorCodeRange reports the codes this mapper
 * handles, and map picks the subtype by the parsed errorCode. Codes that no branch names fall back
 * to the HttpException itself.
 */
package com.peltavex.teamup.data.vote

import com.peltavex.teamup.data.base.ErrorMapper
import com.peltavex.teamup.data.base.ErrorResponse
import com.peltavex.teamup.domain.vote.VoteError
import retrofit2.HttpException

object VoteErrorMapper : ErrorMapper {
    /**
     * IntRange includes both ends, so this covers 19 codes, from 1001 through 1019. Each one has a
     * branch in map.
     */
    override fun getErrorCodeRange(): IntRange = IntRange(1001, 1019)

    override fun map(
        httpException: HttpException,
        errorResponse: ErrorResponse
    ): Throwable {
        // The when is exhaustive only through else: a code such as 1020, or any code outside the
        // range, returns the untouched HttpException instead of a VoteError.
        return when (errorResponse.errorCode) {
            1001 -> VoteError.VoteInsertError(
                throwable = httpException
            )
            1002 -> VoteError.VoteSenderInsertError(
                throwable = httpException
            )
            1003 -> VoteError.VoteOptionInsertError(
                throwable = httpException
            )
            1004 -> VoteError.VoteOptionEtcError(
                throwable = httpException
            )
            1005 -> VoteError.VoteFileInsertError(
                throwable = httpException
            )
            1006 -> VoteError.VoteItemInsertError(
                throwable = httpException
            )
            1007 -> VoteError.VoteUserInsertError(
                throwable = httpException
            )
            1008 -> VoteError.VoteMatchingInsertError(
                throwable = httpException
            )
            1009 -> VoteError.VoteNotFoundError(
                throwable = httpException
            )
            1010 -> VoteError.VoteUpdateError(
                throwable = httpException
            )
            1011 -> VoteError.VoteNotPermissionError(
                throwable = httpException
            )
            1012 -> VoteError.VoteDeleteError(
                throwable = httpException
            )
            1013 -> VoteError.VoteDeleteMatchingError(
                throwable = httpException
            )
            1014 -> VoteError.VoteAlreadyEndError(
                throwable = httpException
            )
            1015 -> VoteError.VoteNotPermissionForAddItemError(
                throwable = httpException
            )
            1016 -> VoteError.VoteAlreadyEndError(
                throwable = httpException
            )
            1017 -> VoteError.VoteNotMultiChoiceError(
                throwable = httpException
            )
            1018 -> VoteError.VotePickError(
                throwable = httpException
            )
            1019 -> VoteError.VoteEndTimeError(
                throwable = httpException
            )
            else -> httpException
        }
    }

}
