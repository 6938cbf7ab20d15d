/*
 * A vote panel that wraps a summary view and a cancel button. It passes summary data and click
 * handlers to the inflated children, and tapping the summary acts as the vote.
 */
package com.peltavex.teamup.ui.vote.pre

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.peltavex.teamup.databinding.PreVoteViewBinding
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

class PreVoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so the init block can add the root as a child of this layout.
     */
    private val binding = PreVoteViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun bindVoteSummaryViewModel(viewModel: VoteSummaryViewModel) {
        binding.preVoteSummaryView.bindVoteSummaryViewModel(viewModel)
    }

    fun setOnCancelClickListener(onClick: OnClickListener?) {
        binding.preVoteCancelButton.setOnClickListener(onClick)
    }

    fun setOnVoteClickListener(onClick: OnClickListener?) {
        // The vote listener is set on the summary view itself, not on a button.
        binding.preVoteSummaryView.setOnClickListener(onClick)
    }

    fun toggleCancelButton(on: Boolean) {
        // isVisible uses GONE when false, so a hidden cancel button also frees its space.
        binding.preVoteCancelButton.isVisible = on
    }
}
