/*
 * Error types for vote operations: the sealed VoteError extends TeamUpHttpException, and every
 * subclass passes its Throwable cause up to it. The subclasses add no fields, so the class alone
 * tells a handler which case occurred.
 */
package com.peltavex.teamup.domain.vote

import com.peltavex.teamup.util.TeamUpHttpException

/**
 * Because the class is sealed, all its subtypes are declared here, so a when over VoteError can be
 * exhaustive without an else branch, and adding a subclass forces those when expressions to
 * change.
 */
sealed class VoteError(throwable: Throwable): TeamUpHttpException(throwable){
    class VoteInsertError(throwable: Throwable): VoteError(throwable)
    class VoteSenderInsertError(throwable: Throwable): VoteError(throwable)
    class VoteOptionInsertError(throwable: Throwable): VoteError(throwable)
    class VoteOptionEtcError(throwable: Throwable): VoteError(throwable)
    class VoteFileInsertError(throwable: Throwable): VoteError(throwable)
    class VoteItemInsertError(throwable: Throwable): VoteError(throwable)
    class VoteUserInsertError(throwable: Throwable): VoteError(throwable)
    class VoteMatchingInsertError(throwable: Throwable): VoteError(throwable)
    class VoteNotFoundError(throwable: Throwable): VoteError(throwable)
    class VoteUpdateError(throwable: Throwable): VoteError(throwable)
    class VoteNotPermissionError(throwable: Throwable): VoteError(throwable)
    class VoteDeleteError(throwable: Throwable): VoteError(throwable)
    class VoteDeleteMatchingError(throwable: Throwable): VoteError(throwable)
    class VoteNotPermissionForAddItemError(throwable: Throwable): VoteError(throwable)
    class VoteAlreadyEndError(throwable: Throwable): VoteError(throwable)
    class VoteNotMultiChoiceError(throwable: Throwable): VoteError(throwable)
    class VotePickError(throwable: Throwable): VoteError(throwable)
    class VoteEndTimeError(throwable: Throwable): VoteError(throwable)
}
