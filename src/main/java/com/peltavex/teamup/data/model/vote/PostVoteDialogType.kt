/*
 * Lists the dialogs that vote posting can show. Two of the cases carry a parameter: a character id
 * or an item type.
 */
package com.peltavex.teamup.data.model.vote

sealed class PostVoteDialogType {
    object EmptyTitle: PostVoteDialogType()
    object VoteItemCount: PostVoteDialogType()
    object VoteItemDuplicate: PostVoteDialogType()
    object FinishDate: PostVoteDialogType()
    object CancelPostVote: PostVoteDialogType()
    data class HasSpecialCharacter(val specialCharId: Int): PostVoteDialogType()
    data class ChangeItemType(val itemType: VoteItemType): PostVoteDialogType()
}
