/*
 * Navigation bar view that shows a vote summary beside a label leading either to voting or to the
 * results.
 */
package com.peltavex.teamup.ui.vote.navi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.VoteNaviBinding
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

class NaviVoteView @JvmOverloads constructor(
    context: Context, attrs:AttributeSet?=null, defStyleAttr:Int=0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching and then added in init, so the binding root becomes a child of
     * this ConstraintLayout.
     */
    private val binding = VoteNaviBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    fun bindVoteSummaryViewModel(viewModel: VoteSummaryViewModel) {
        // The nested summary view receives the same model that decides the label below.
        binding.voteNaviSummaryView.bindVoteSummaryViewModel(viewModel)
        // The label depends on isEnd: the result text once the vote has ended, otherwise the
        // vote text.
        binding.voteNaviText.text =
            if(viewModel.isEnd) context.getString(R.string.go_to_vote_result)
            else context.getString(R.string.go_to_vote)
    }

}
