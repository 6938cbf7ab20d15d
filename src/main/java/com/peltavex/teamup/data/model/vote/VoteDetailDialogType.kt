/*
 * Closed set of vote-detail dialog kinds as singleton objects, so a when over this type can be
 * exhaustive without an else branch.
 */
package com.peltavex.teamup.data.model.vote

sealed class VoteDetailDialogType {
    object CompletePickVoteDetail : VoteDetailDialogType()
    object FailPickVoteDetail : VoteDetailDialogType()
    object EndVoteDetail : VoteDetailDialogType()
    object DeleteVoteDetail : VoteDetailDialogType()
    object DeletedVoteDetail : VoteDetailDialogType()
    object DuplicateVoteDetailItems : VoteDetailDialogType()
    object EmptyItem : VoteDetailDialogType()
    object PleaseCheckItem : VoteDetailDialogType()
}
