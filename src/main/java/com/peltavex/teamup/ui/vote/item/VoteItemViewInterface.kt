/*
 * Defines the shared contract for editable vote option rows, so callers can attach listeners and
 * read or replace each row's VoteItemViewModel without knowing its kind.
 */
package com.peltavex.teamup.ui.vote.item

import android.view.View
import com.peltavex.teamup.data.model.vote.PreVoteFileInfo

interface VoteItemViewInterface {
    fun setOnCancelClickListener(listener: (View) -> Unit)
    fun setOnChooseImageClickListener(listener: (View) -> Unit)
    fun setVoteItemViewModel(voteItemViewModel: VoteItemViewModel)
    fun getVoteItemViewModel(): VoteItemViewModel
    fun setVoteTitle(title: String?)
    fun setVoteFileInfo(voteFileInfo: PreVoteFileInfo)
    fun setItemImageView()
    fun hasFileInfo(): Boolean
    fun clearVoteTitle()
    fun clearVoteFileInfo()
    fun hideCancelButton()
}
