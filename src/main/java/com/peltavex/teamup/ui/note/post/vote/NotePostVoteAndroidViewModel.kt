package com.peltavex.teamup.ui.note.post.vote

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.domain.mapper.VoteMapper
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

/**
 * The vote attached to the note being written, sent with the note; null while none is attached.
 */
class NotePostVoteAndroidViewModel @ViewModelInject constructor(
    private val voteMapper: VoteMapper
) : NoteBaseAndroidViewModel() {

    var preVote: PreVote? = null
        private set

    /**
     * The summary shown in the editor, or null when the vote was removed.
     */
    val voteSummaryData = MutableLiveData<VoteSummaryViewModel?>()

    fun onVoteAttached(vote: PreVote) {
        preVote = vote
        voteSummaryData.value = voteMapper.mapPreVoteToVoteSummaryViewModel(vote)
    }

    fun onVoteRemoved() {
        preVote = null
        voteSummaryData.value = null
    }
}
